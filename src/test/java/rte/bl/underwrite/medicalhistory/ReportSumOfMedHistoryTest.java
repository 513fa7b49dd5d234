/*
 * Writes two hospital contacts for operator OPER001 with order date 25680110, only the first of
 * which has a medical history naming the insured. It then runs the report into unwapp/rpt009 and
 * counts how often the surname appears in the output.
 */
package rte.bl.underwrite.medicalhistory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReportSumOfMedHistory (a report task) lists one operator's hospital contacts of a day. */
public class ReportSumOfMedHistoryTest
{
	@TempDir
	File data;

	@Test
	void aContactWithoutHistoryTakesNoEarlierName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// For i = 1 and 2 the loop gives references R00000001 and R00000002 and orders 000000001
		// and 000000002, with the same insured and hospital.
		for (int i = 1; i <= 2; i++)
			row("contacthospital@unwinvestigation", new String[] { "requestDate", "25680101", "referenceNo", "R0000000" + i,
				"insuredIDNO", "1000000000001", "hospitalCode", "H00001", "orderNo", "00000000" + i, "orderDate", "25680110",
				"requestedSection", "1200", "requestedPerson", "OPER001" });
		// The history matches only reference R00000001, so the second contact has no name of its
		// own.
		row("medicalhistory@unwinvestigation", new String[] { "requestDate", "25680101", "referenceNo", "R00000001",
			"insuredIDNO", "1000000000001", "hospitalCode", "H00001", "firstName", "Somchai", "lastName", "Jaidee" });
		RteHost.run("rte.bl.underwrite.medicalhistory.ReportSumOfMedHistory", new String[] { "unwapp", "rpt009@unwapp", "OPER001", "25680110" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt009").toPath()), "UTF-8");
		// With limit -1, split keeps trailing empty pieces, so the number of pieces minus one
		// counts every occurrence. Exactly one means the second contact did not reuse the first
		// one's name.
		assertEquals(1, out.split("Jaidee", -1).length - 1, out);
	}
}
