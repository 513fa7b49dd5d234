/*
 * Seeds one laundering transaction for 25670310, runs the batch's main with that date, and reads
 * the CSV it writes into the working directory.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PrepareUpLoadFile (its main) writes each unanswered screening of the day to the NETBAY upload file, its reference bare. */
public class PrepareUpLoadFileTest
{
	@TempDir
	File data;

	@Test
	void screeningIsWrittenWithItsReference() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("laundertrans@amlo", new String[] { "transactionDate", "25670310", "idNo", "3100500123456", "referenceNo", "670310000001",
			"transactionType", "LD", "firstName", "Somchai", "lastName", "Dee" });
		// The file name is TL_trans_ plus the date argument. It is deleted in finally so no run
		// leaves it behind for the next.
		File f = new File("TL_trans_25670310.csv");
		try {
			PrepareUpLoadFile.main(new String[] { "25670310" });
			String text = new String(Files.readAllBytes(f.toPath()));
			// The reference field joins transaction type, date and reference number with colons,
			// and the name field joins first and last name with a space.
			assertTrue(text.contains(",LD:25670310:670310000001,Somchai Dee,"), text);
		} finally {
			f.delete();
		}
	}
}
