/*
 * Seeds one 2555 book, its application and an SMS row, runs ListTestSMS.main and searches the
 * sendsms.txt it writes. The SMS referenceNo 2555000123 is the year 2555 followed by bookNo
 * 000123. The book's yymm 5510 picks the appln5510 table.
 */
package rte.bl.underwrite.test;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The SMS sent for the pre-decision books of 2555: one line per message of a book. */
public class ListTestSMSTest
{
	@TempDir
	File data;

	@Test
	void messageOfABookIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ubook2555@cunderwrite", new String[] { "bookNo", "000123", "branch", "001", "bookType", "01", "yymm", "5510",
			"referenceNo", "A00000001", "sendDate", "25551020" });
		row("appln5510@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001" });
		row("shortmsg@cusms", new String[] { "transDate", "25551020", "seqNo", "00001", "referenceNo", "2555000123", "message", "hello" });
		// The file is written to the working directory, not the temp folder, so it is deleted
		// before the run to drop a stale copy and again in finally.
		File out = new File("sendsms.txt");
		out.delete();
		try {
			ListTestSMS.main(new String[0]);
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			// The leading "\n" anchors the match at the start of a line, which must begin with the
			// application number and then the temp policy number.
			assertTrue(text.contains("\nA00000001;T0000001;"), text);
		}
		finally {
			out.delete();
		}
	}
}
