package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The insured of an application on the list as a politically exposed person (one-letter type P) is reported "PL". */
public class CheckAppAMLOTest
{
	@TempDir
	File data;

	@Test
	void politicallyExposedInsured() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A67000001", "firstName", "Somchai", "lastName", "Dee", "idNo", "3100100000001", "birthDate", "25000101" });
		// The listed row has an empty ID, so the match can come only from the names.
		row("checklaunder@cunderwrite", new String[] { "type", "P", "idNo", "", "firstName", "Somchai", "lastName", "Dee" });
		Result r = RteHost.run("rte.bl.underwrite.application.CheckAppAMLO", new String[] { "6701", "A67000001", "I" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("PL", ((String[]) v.elementAt(0))[3]);
		Mrecord l = Masic.opens("checklaunder@cunderwrite");
		// After the run, the list row of type P can still be found by equal.
		assertTrue(l.equal("P"));
	}

	@Test
	void listedCoCreditorOfABankMRTAApplication() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A67000002", "planCode", "M001", "firstName", "Somsri", "lastName", "Dee" });
		// co-creditors are keyed by plan code, "000" + application number (cocreditor@mortgage, as UpdateMRTA writes them)
		row("cocreditor@mortgage", new String[] { "policyNo", "M001", "appNo", "000A67000002", "idNo", "3100100000002", "seq", "01",
			"applicationNo", "A67000002", "firstName", "Somsak", "lastName", "Rak", "coIdNo", "3100100000002" });
		// A type B list row that matches the co-creditor on both ID and name.
		row("checklaunder@cunderwrite", new String[] { "type", "B", "idNo", "3100100000002", "firstName", "Somsak", "lastName", "Rak" });
		// Role C checks the co-creditors found through cocreditor@mortgage.
		Result r = RteHost.run("rte.bl.underwrite.application.CheckAppAMLO", new String[] { "6701", "A67000002", "C" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("C", ((String[]) v.elementAt(0))[0]);
		assertEquals("Somsak", ((String[]) v.elementAt(0))[1].trim());
	}

	@Test
	void listedBeneficiaryNotThePayer() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Two persons of the application, type P and type B, are both put on the list.
		String[][] per = { { "P", "Somchai", "3100100000003" }, { "B", "Somsak", "3100100000004" } };
		for (int i = 0; i < per.length; i++) {
			row("person6701@cunderwrite", new String[] { "applicationNo", "A67000003", "type", per[i][0], "sequence", "01",
				"firstName", per[i][1], "lastName", "Rak", "idNo", per[i][2] });
			row("checklaunder@cunderwrite", new String[] { "type", "B", "idNo", per[i][2], "firstName", per[i][1], "lastName", "Rak" });
		}
		// With role B only the beneficiary is reported; the type P person, though listed, is not,
		// so the Vector holds one match.
		Result r = RteHost.run("rte.bl.underwrite.application.CheckAppAMLO", new String[] { "6701", "A67000003", "B" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("Somsak", ((String[]) v.elementAt(0))[1].trim());
	}
}
