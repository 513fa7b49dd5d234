/*
 * Runs UpdateResultNETBAY on a comma-separated result file and checks the tables it writes. Each
 * line is matched to its laundertrans row through the seventh field, which joins transaction type,
 * date and reference number with colons. The first test checks the checklaunder row. The second
 * gives two people a person, a name and an in-force policy each, and checks that the second
 * person's policy is flagged.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateResultNETBAY (its main) records the NETBAY answer for a screening found by its reference (yymm + policy). */
public class UpdateResultNETBAYTest
{
	@TempDir
	File data;

	@Test
	void answerFindsItsScreeningByReference() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("laundertrans@amlo", new String[] { "transactionDate", "25670310", "idNo", "3100500123456", "referenceNo", "670310000001",
			"transactionType", "LD" });
		File f = new File(data, "result.csv");
		// The seventh field, LD:25670310:670310000001, matches the row's transactionType,
		// transactionDate and referenceNo. The ninth field is the ID number, and the last is
		// FREEZE.
		write(f, "C,,ALL,,,,LD:25670310:670310000001,Somchai Dee,3100500123456,,,,,FREEZE\n");
		UpdateResultNETBAY.main(new String[] { f.getPath() });
		Mrecord c = Masic.opens("checklaunder@cunderwrite");
		assertTrue(c.first());
		assertEquals("3100500123456", c.get("idNo").trim());
	}

	@Test
	void policiesOfTheSecondPersonAreFlaggedToo() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// i gives each person their own ID number ending in 1 or 2, and their own reference,
		// person, name and policy.
		for (int i = 1; i <= 2; i++) {
			row("laundertrans@amlo", new String[] { "transactionDate", "25670310", "idNo", "310050012345" + i,
				"referenceNo", "67031000000" + i, "transactionType", "LD" });
			row("person@mstperson", new String[] { "personID", "P000000" + i, "referenceID", "310050012345" + i });
			row("name@mstperson", new String[] { "nameID", "N0000000000" + i, "personID", "P000000" + i, "firstName", "Somchai" + i });
			row("ordmast@mstpolicy", new String[] { "policyNo", "0000000" + i, "nameID", "N0000000000" + i, "policyStatus1", "I" });
		}
		File f = new File(data, "result.csv");
		write(f, "C,,ALL,,,,LD:25670310:670310000001,Somchai Dee,3100500123451,,,,,FREEZE\n"
			+ "C,,ALL,,,,LD:25670310:670310000002,Somchai Dee,3100500123452,,,,,FREEZE\n");
		UpdateResultNETBAY.main(new String[] { f.getPath() });
		Mrecord m = Masic.opens("ordmast@mstpolicy");
		assertTrue(m.equal("00000002"));
		assertEquals("N", m.get("policyStatus1").trim());
	}
}
