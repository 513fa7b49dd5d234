/*
 * Writes one bank case and its seller's distributor row, runs SearchReport11 through the host for
 * a period and branch, and decodes the one returned row with a fixed-width layout to check its
 * rpNo field.
 */
package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/** The refuse/void report 11 (a Task) shows each open bank case with its receipt number (nbapplication tempRpNo). */
public class SearchReport11Test
{
	@TempDir
	File data;

	@Test
	void openCaseShowsItsReceiptNumber()
	{
		System.setProperty("masic.data", data.getPath());
		row("distributor@cunderwrite", new String[] { "salesID", "S1", "parentStrID", "B034xx123" });
		// policyDate and applicationNo hold only zeros, and the seller S1 has a parentStrID
		// beginning B034.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "799", "payDate", "25670310", "salesID", "S1",
			"tempRpNo", "000000000123", "policyDate", "00000000", "applicationNo", "000000000" });
		Result r = RteHost.run("rte.bl.underwrite.channel.SearchReport11", new String[] { "256703", "001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		Record row = new Record(TempFile.textLayout(new String[] { "bankCode", "payDate", "insuredName", "id", "rpNo", "planCode", "premium",
			"remark", "bankName" }, new int[] { 3, 8, 80, 7, 12, 4, 9, 40, 30 }));
		row.putBytes((byte[]) v.elementAt(0));
		// The 12-character tempRpNo fills the 12-place rpNo field exactly, so it is compared
		// without trimming.
		assertEquals("000000000123", row.get("rpNo"));
	}
}
