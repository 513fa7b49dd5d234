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
		// The seventh field joins transaction type, date and reference with colons. It must match
		// the laundertrans row to find the screening.
		write(f, "C,,ALL,,,,LD:25670310:670310000001,Somchai Dee,3100500123456,,,,,FREEZE\n");
		UpdateResultNETBAY.main(new String[] { f.getPath() });
		Mrecord c = Masic.opens("checklaunder@cunderwrite");
		assertTrue(c.first());
		// idNo is stored padded, hence the trim.
		assertEquals("3100500123456", c.get("idNo").trim());
	}
}
