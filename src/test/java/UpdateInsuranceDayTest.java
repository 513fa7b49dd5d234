/*
 * Runs UpdateInsuranceDay over one policy@mobile row and reads the first row of each table it
 * writes. The policy's status becomes M, and the master and name rows use the next name ID. The
 * beneficiary's name is split into first and last name with the prename removed, and the receipt
 * gets a new rpNo. Two further tests vary only the beneficiary name.
 */
import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateInsuranceDay makes a mobile policy's master, insured name, beneficiary and receipt, and marks it M. */
public class UpdateInsuranceDayTest
{
	@TempDir
	File data;

	/**
	 * Opens a table and moves to its first row. The result of first is ignored, so on an empty
	 * table the record is left unpositioned.
	 */
	static Mrecord first(String table)
	{
		Mrecord m = Masic.opens(table);
		m.first();
		return m;
	}

	@Test
	void mobilePolicyBecomesAMasterWithItsNamesAndReceipt()
	{
		System.setProperty("masic.data", data.getPath());
		// The N counter stands at N000000000007, so the new name gets N000000000008.
		row("running@mstperson", new String[] { "type", "N", "running", "N000000000007" });
		row("running@mstperson", new String[] { "type", "P", "running", "P000000000007" });
		row("policy@mobile", new String[] { "policyNo", "50000001", "status", "N", "idNo", "3100500123456", "address", "1 Road",
			"tumbon", "10101", "zipCode", "10200", "sysDate", "25680105", "sex", "M", "planCode", "BZN", "age", "30", "sum", "100000",
			"premium", "500", "rpNo", "000098765432", "preName", "นาย", "firstName", "Somchai", "lastName", "Jaidee", "birthDate", "25380101" });
		row("beneficiary@mobile", new String[] { "policyNo", "50000001", "sequence", "01", "relationshipCode", "01", "beneficiaryName", "นางสมศรี ใจดี" });
		UpdateInsuranceDay.main(new String[0]);
		assertEquals("M", first("policy@mobile").get("status"));
		// nameID is the counter plus one, and firstName is trimmed of padding.
		assertEquals("N000000000008 Somchai", first("ordmast@mstpolicy").get("nameID") + " " + first("name@mstperson").get("firstName").trim());
		// The part after the prename becomes firstName and the part after the blank becomes
		// lastName.
		assertEquals("สมศรี ใจดี", first("beneficiary@mstperson").get("firstName").trim() + " " + first("beneficiary@mstperson").get("lastName").trim());
		// From rpNo 000098765432 the receipt takes the last eight digits, 98765432, followed by
		// 0101.
		assertEquals("987654320101", first("orctrl@receipt").get("rpNo"));
	}

	/**
	 * Sets up the same policy and counters as the first test, with the beneficiary name given by
	 * the caller.
	 */
	void mobilePolicy(String beneficiaryName)
	{
		System.setProperty("masic.data", data.getPath());
		row("running@mstperson", new String[] { "type", "N", "running", "N000000000007" });
		row("running@mstperson", new String[] { "type", "P", "running", "P000000000007" });
		row("policy@mobile", new String[] { "policyNo", "50000001", "status", "N", "idNo", "3100500123456", "address", "1 Road",
			"tumbon", "10101", "zipCode", "10200", "sysDate", "25680105", "sex", "M", "planCode", "BZN", "age", "30", "sum", "100000",
			"premium", "500", "rpNo", "000098765432", "preName", "นาย", "firstName", "Somchai", "lastName", "Jaidee", "birthDate", "25380101" });
		row("beneficiary@mobile", new String[] { "policyNo", "50000001", "sequence", "01", "relationshipCode", "01", "beneficiaryName", beneficiaryName });
	}

	@Test
	void beneficiaryOfOneWordIsWritten()
	{
		mobilePolicy("สมศรี");
		UpdateInsuranceDay.main(new String[0]);
		// A name with no blank still lets the policy finish as M, and the whole word becomes
		// firstName.
		assertEquals("M", first("policy@mobile").get("status"));
		assertEquals("สมศรี", first("beneficiary@mstperson").get("firstName").trim());
	}

	@Test
	void missLosesHerWholePrename()
	{
		// This prename begins with the shorter one used in the first test. It must be removed
		// whole, or some of its letters would stay in front of สมศรี.
		mobilePolicy("นางสาวสมศรี ใจดี");
		UpdateInsuranceDay.main(new String[0]);
		assertEquals("สมศรี", first("beneficiary@mstperson").get("firstName").trim());
	}
}
