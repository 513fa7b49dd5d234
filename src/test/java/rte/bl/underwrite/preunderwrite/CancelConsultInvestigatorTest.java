package rte.bl.underwrite.preunderwrite;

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

/** Cancelling an investigation puts the case back to pending. */
public class CancelConsultInvestigatorTest
{
	@TempDir
	File data;

	// a post-underwrite case (type S) goes back to PENDING_RECORD, 02
	@Test
	void postCaseIsPendingAgain()
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "10000001", "receiveDate", "25670101", "jobNo", "01", "jobStatus", "03" });
		Vector k = new Vector();
		k.add("10000001");
		k.add("6701");
		k.add("S");
		k.add("00000001");
		k.add("01");
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.CancelConsultInvestigator", k);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("postunderwrt@cunderwrite");
		assertTrue(p.first());
		assertEquals("02", p.get("jobStatus"));
	}
}
