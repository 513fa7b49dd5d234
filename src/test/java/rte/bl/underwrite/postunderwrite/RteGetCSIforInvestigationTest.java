package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/**
 * RteGetCSIforInvestigation looks the row up by caseType followed by the reference number
 * (equalGreat(caseType+refNo)), so the one-letter caseType of RteReportCSIforInvestigation's input
 * must fill its field; it reads the month file (yyyymm) that RteMaintainCSIforInv writes.
 */
public class RteGetCSIforInvestigationTest
{
	@TempDir
	File data;

	@Test
	void theRowOfTheCaseTypeAndReferenceGivesItsCsType()
	{
		System.setProperty("masic.data", data.getPath());
		// The file name carries the current yyyymm taken from sysDate, so the row lands in the
		// month file the job reads.
		row("csiforinves" + DateInfo.sysDate().substring(0, 6) + "@cunderwrite", new String[] { "caseType", "P", "referenceNo",
				"A00000001", "sendDate", "25670105", "csType", "YNNNYN" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteGetCSIforInvestigation", new String[] { "P", "A00000001", "25670105" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// csType is trimmed because only its six flags are compared, not any field padding.
		assertEquals("YNNNYN", r.value().toString().trim());
	}
}
