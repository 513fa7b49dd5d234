/*
 * Seeds a transfer of one application from employee 0000001 to 0000002, plus that application's
 * pre-underwrite row, then runs the confirmation through the host with Boolean.FALSE and a vector
 * of receiver ID, application number and month.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.StatusID;

/** ConfirmTransferCase accepts or rejects a case transferred between underwriters. */
public class ConfirmTransferCaseTest
{
	@TempDir
	File data;

	// a rejection whose application is not in the month's file still gives the case back (:186)
	@Test
	void rejectionWithoutItsApplicationGivesTheCaseBack()
	{
		System.setProperty("masic.data", data.getPath());
		row("transfercase@cunderwrite", new String[] { "receiveID", "0000002", "applicationNo", "000000001", "yymm", "6701",
			"transferID", "0000001", "transferDate", "25670105" });
		// No appln6701 row is written, which is the case under test; the pre-underwrite row
		// belongs to the transferring employee.
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "000000001", "inYYMM", "256701" });
		Vector v = new Vector();
		v.add("0000002");
		v.add("000000001");
		v.add("6701");
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ConfirmTransferCase", new Object[] { Boolean.FALSE, v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The transfer row must be gone. The pre-underwrite row, keyed by employee ID then
		// application number (0000001 + 000000001), must be back at PENDING_RECORD.
		assertEquals(false, Masic.opens("transfercase@cunderwrite").first());
		Mrecord pre = Masic.opens("preunderwrt@cunderwrite");
		assertEquals(true, pre.equal("0000001000000001"));
		assertEquals(StatusID.PENDING_RECORD, pre.get("jobStatus"));
	}
}
