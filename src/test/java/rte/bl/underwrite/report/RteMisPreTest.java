package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.rowInOrder;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The MIS pre-underwriting report of one employee (makeReport, period 256701): the stat rowInOrder (APS
 * adds 2 to its score), the unpaid row as WAP, the consult rows (S from the stat row, others blank),
 * each with its service times in the report's 3-wide columns; a consult row not S takes the score of
 * its unpaid record, 00 when it has none.
 */
public class RteMisPreTest
{
	@TempDir
	File data;

	@Test
	void statUnpaidAndConsultRowsOfTheEmployee() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// rowInOrder gives the values in field order, without names.
		rowInOrder("mispre_stat256701@cunderwrite", new String[] { "001", "0", "A67000001", "6701", "0000001", "5", "", "", "Y", "Y", "12", "7", "1001", "A" });
		rowInOrder("mispre_newunpaid256701@cunderwrite", new String[] { "A67000002", "0000001", "3", "N", "4", "5", "WAP" });
		rowInOrder("mispre_consult256701@cunderwrite", new String[] { "0000001", "A67000001", "S" });
		// A67000003 has no unpaid record, so this row gets times of 0 and a score of 00.
		rowInOrder("mispre_consult256701@cunderwrite", new String[] { "0000001", "A67000003", "C" });
		new RteMisPre().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256701", "0000001" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertTrue(st.equal("rpt001"));
		assertEquals("1", st.get("status").trim());
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "ISO-8859-1");
		// Each record is 22 characters: application 9, plan 4, Y/N 1, two times of 3 and a score
		// of 2. The 07 is the stat score 5 plus 2, while the S consult row keeps 05.
		assertEquals("A670000011001Y01200707" + "A67000001    Y01200705" + "A67000002WAP N00400503"
				+ "A67000003    N0  0  00", out);
	}

	@Test
	void consultRowTakesTheScoreOfItsOwnUnpaidCase() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowInOrder("mispre_newunpaid256701@cunderwrite", new String[] { "A67000002", "0000001", "3", "N", "4", "5", "WAP" });
		rowInOrder("mispre_newunpaid256701@cunderwrite", new String[] { "A67000009", "0000002", "9", "N", "1", "1", "WAP" });
		// This consult case is the first employee's own unpaid case, so its score 3 gives 03.
		rowInOrder("mispre_consult256701@cunderwrite", new String[] { "0000001", "A67000002", "C" });
		new RteMisPre().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256701", "0000001" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "ISO-8859-1");
		// not the score 9 of the next employee's unpaid case, where the walk of the unpaid file stopped
		assertEquals("A67000002WAP N00400503" + "A67000002    N0  0  03", out);
	}
}
