/*
 * Seeds a branch application, its underwriting record in month table 6701 and a plan spec. It runs
 * RetrieveBancaCase with the matching temp policy and receipt numbers, then checks the date on the
 * job it writes.
 */
package rte.bl.underwrite.queue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** A banca case retrieved with its receipt is queued as a got-document job sent today. */
public class RetrieveBancaCaseTest
{
	@TempDir
	File data;

	@Test
	void jobIsSentToday()
	{
		System.setProperty("masic.data", data.getPath());
		// The temp policy and receipt numbers here are the first two run arguments, which is how
		// the job finds this application.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "tempRpNo", "R00000000001", "applicationNo", "A00000001",
			"policyNo", "00000000", "yymm", "6701" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "P001", "attachment", "Y" });
		row("planspec@insure", new String[] { "planCode", "P001" });
		insure.PlanSpec.resetPlan();
		Result r = RteHost.run("rte.bl.underwrite.queue.RetrieveBancaCase",
			new String[] { "T0000001", "R00000000001", "0000123", "1", "0000456", "80" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord job = Masic.opens("job6701@cunderwrite");
		// first positions on the first job row and returns false on an empty table, so this
		// asserts that a job was written before its sendDate is read.
		assertTrue(job.first());
		assertEquals(DateInfo.sysDate(), job.get("sendDate"));
	}
}
