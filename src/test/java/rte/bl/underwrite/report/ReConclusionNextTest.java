/*
 * Seeds two refusal rows, refuse IDs 6700001 and 6700002, in a temporary Masic data folder. It
 * then runs RteReConclusion through RteHost with action x, the first ID and its reference number,
 * and expects status 1 with the next ID at index 1 of the result.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Stepping on (x) from the last record of a refuse ID answers the next refuse ID. */
public class ReConclusionNextTest
{
	@TempDir
	File data;

	@Test
	void nextFromTheLastRecordOfAnIdGoesToTheNextId()
	{
		// masic.data points Masic at the per-test temporary folder, so rows written by row() land
		// there.
		System.setProperty("masic.data", data.getPath());
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "6700001", "referenceNo", "670100002" });
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "6700002", "referenceNo", "670100003" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteReConclusion", new String[] { "x", "6700001", "670100002" });
		assertEquals(1, r.status(), String.valueOf(r.value()));
		assertEquals("6700002", ((String[]) r.value())[1]);
	}
}
