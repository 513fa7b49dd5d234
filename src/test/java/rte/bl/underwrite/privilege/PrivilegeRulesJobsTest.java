/*
 * Runs privilege jobs through the host against rows seeded in a temporary data directory. One
 * check loads the same application twice with TempLoadApplication, before and after a
 * privilege_period row is added, and reads salePrivilege from the AppSet built on the returned
 * text. Another checks the status message RteImportTMC builds from privilege_code. A third checks
 * RteLoyaltyCustomer against a used voucher.
 */
package rte.bl.underwrite.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.AppSet;

/**
 * The privilege programme: an application dated in an open period of privilege_period takes its
 * qualified sale's privilege; Sale names a status from privilege_code in its messages.
 */
public class PrivilegeRulesJobsTest
{
	@TempDir
	File data;

	/**
	 * Loads application 000000001 of 6801 and returns its trimmed salePrivilege; the status is
	 * asserted first, so a failure message is reported rather than parsed by AppSet.
	 */
	String salePrivilege() throws Exception
	{
		Result r = RteHost.run("rte.bl.underwrite.application.TempLoadApplication", new String[] { "6801", "000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return new AppSet((String) r.value()).app.get("salePrivilege").trim();
	}

	@Test
	void applicationInAnOpenPeriodTakesTheSalePrivilege() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6801@cunderwrite", new String[] { "applicationNo", "000000001", "branch", "001", "agent", "00000001",
			"status", "N", "payDate", "00000000", "effectiveDate", "25680110" });
		// The struct, person, name and privilege_sales rows give sale S000000001 status Q; between
		// the two loads only the privilege_period row changes.
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "C00000001" });
		row("struct@sales", new String[] { "strid", "C00000001", "salesID", "S000000002", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "salesID", "S000000001", "firstName", "Somchai" });
		row("privilege_sales@cunderwrite", new String[] { "salesID", "S000000001", "status", "Q" });
		// no open period: no privilege
		assertEquals("N", salePrivilege());
		// The period 25680101 to 25681231 contains the effective date 25680110, so the second load
		// gives Y.
		row("privilege_period@cunderwrite", new String[] { "startDate", "25680101", "endDate", "25681231" });
		assertEquals("Y", salePrivilege());
	}

	@Test
	void saleMessageNamesTheStatus() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "P0000001" });
		row("privilege_sales@cunderwrite", new String[] { "salesID", "S000000001", "status", "A" });
		row("privilege_code@cunderwrite", new String[] { "fieldName", "status", "code", "A", "description", "alias" });
		Result r = RteHost.run("rte.bl.underwrite.privilege.RteImportTMC", new String[] { "P0000001", "EMP00001", "tmc" });
		// The expected value is a prefix converted by M.stou, followed directly by the description
		// "alias" of status code A.
		assertEquals(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0 ") + "alias", r.value());
	}
	// a policy that has used a loyalty voucher has its privilege
	@Test
	void policyWithAUsedVoucherHasThePrivilege() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("loyaltycustomer@cunderwrite", new String[] { "voucherNo", "000001", "policyNo", "P0000001", "privilegePolicyNo", "P0000002",
			"status", "Y" });
		// P0000002 is the privilegePolicyNo of a voucher row with status Y; the answer comes back
		// as the string "true".
		Result r = RteHost.run("rte.bl.underwrite.privilege.RteLoyaltyCustomer", new Object[] { Integer.valueOf(10), "P0000002" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("true", r.value());
	}
}
