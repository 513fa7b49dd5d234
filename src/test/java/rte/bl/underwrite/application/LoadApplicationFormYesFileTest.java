/*
 * Seeds the Yes-file load tables for one lot and one application and runs
 * LoadApplicationFormYesFile through the host. The arguments are a bank code, the lot, the
 * application and a branch, and the AppSet is rebuilt from the returned list. The BeforeEach
 * writes the payment row that every case needs, and each test adds its own application row, so
 * load() must only be called after that row exists.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.AppSet;

/** A Yes-file application of a lot loads as an application set (LoadApplicationFormYesFile). */
public class LoadApplicationFormYesFileTest
{
	@TempDir
	File data;

	@BeforeEach
	void yesFile()
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		row("dmpaymentload@adc", new String[] { "lotID", "L1", "applicationNo", "Y00000001", "payDate", "25671201" });
	}

	AppSet load()
	{
		Result r = RteHost.run("rte.bl.underwrite.application.LoadApplicationFormYesFile", new Object[] { "KTB", "L1", "Y00000001", "001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// A non-zero status fails with the program's message, so each test reaches its checks only
		// after a successful load.
		return new AppSet((ArrayList) r.value());
	}

	// its address, phone, beneficiary and payer rows go with it
	@Test
	void addressPhoneBeneficiaryAndPayerLoad()
	{
		row("dmapplicationload@adc", new String[] { "lotID", "L1", "applicationNo", "Y00000001", "planCode", "0001", "sex", "M" });
		row("dmaddressload@adc", new String[] { "lotID", "L1", "applicationNo", "Y00000001", "addressType", "3", "zipCode", "10500",
			"address", "1 Silom Rd" });
		row("dmphoneload@adc", new String[] { "lotID", "L1", "applicationNo", "Y00000001", "type", "M", "phoneNo", "0811112222" });
		row("dmbeneficiaryload@adc", new String[] { "lotID", "L1", "applicationNo", "Y00000001", "sequence", "01", "personFlag", "B",
			"relationshipCode", "01", "firstName", "Somsri", "percentShare", "100", "birthDate", "25400101" });
		row("dmpayerload@adc", new String[] { "lotID", "L1", "applicationNo", "Y00000001", "relationship", "01", "firstName", "Somchai",
			"idNoPayer", "3100000000001" });
		AppSet s = load();
		// All three tables must hold a row. && stops at the first empty one, so the assertion
		// fails before the gets below read an empty table.
		assertEquals(true, s.tCurrent.first() && s.tBnf.first() && s.tPayer.first());
		// The zipCode is read from current, while the phone comes from the tCurrent table.
		assertEquals("10500 0811112222 Somsri Somchai", s.current.get("zipCode") + " " + s.tCurrent.get("phoneNo").trim() + " "
			+ s.tBnf.get("firstName").trim() + " " + s.tPayer.get("firstName").trim());
	}

	// the insured's height comes from the file's height, not his weight
	@Test
	void heightIsTheFilesHeight()
	{
		row("dmapplicationload@adc", new String[] { "lotID", "L1", "applicationNo", "Y00000001", "planCode", "0001", "sex", "M",
			"weight", "65", "height", "170" });
		// 170 comes back as 170.0, so the height is held as a decimal; a 65 here would mean the
		// weight had been copied.
		assertEquals("170.0", load().app.get("height").trim());
	}
}
