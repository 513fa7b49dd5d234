/*
 * Tests call RteFindBookDialog.makeReport directly with four strings: a directory, the report name
 * with that directory after the @, and two search values. They then check the reportstatus row and
 * the report file written under the data directory.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The book search by send date walks bookpool key 1 (sendDocDate): both books sent that day are listed. */
public class RteFindBookDialogTest
{
	@TempDir
	File data;

	@Test
	void booksSentOnADayAreListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("bookpool@cunderwrite", new String[] { "yyyy", "2567", "bookNo", "000001", "printStatus", "Y", "sendDocDate", "25671210" });
		row("bookpool@cunderwrite", new String[] { "yyyy", "2567", "bookNo", "000002", "printStatus", "Y", "sendDocDate", "25671210" });
		new RteFindBookDialog().makeReport(new String[] { "unwapp", "rpt001@unwapp", "25671210", "true" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertEquals(true, st.equal("rpt001"));
		// The status row is keyed by the report name without its @unwapp part, and it holds 1 once
		// the report is written.
		assertEquals("1", st.get("status").trim());
		// The report holds fixed-width records: two listed books at 212 bytes each give 424 bytes.
		assertEquals(2 * 212, new File(data, "unwapp/rpt001").length());
	}

	// an unprinted book missing from ubook, after a found one, gets no underwriter name
	@Test
	void missingBookGetsNoUnderwriter() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("bookpool@cunderwrite", new String[] { "yyyy", "2567", "bookNo", "000001", "printStatus", "N", "sendDocDate", "25671210" });
		row("bookpool@cunderwrite", new String[] { "yyyy", "2567", "bookNo", "000002", "printStatus", "N", "sendDocDate", "25671210" });
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000001", "status", "A", "bookType", "01", "employeeID", "0000001" });
		row("employee@cunderwrite", new String[] { "employeeID", "0000001", "employeeNo", "0000001", "firstName", "Somchai" });
		new RteFindBookDialog().makeReport(new String[] { "unwapp", "rpt001@unwapp", "2567", "1" });
		// ISO-8859-1 maps each byte to one character, so the search below works on the raw record
		// bytes.
		String out = new String(java.nio.file.Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "ISO-8859-1");
		// A split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of matches. Exactly one match means only book 000001 carries the name.
		assertEquals(1, out.split("Somchai", -1).length - 1, out);
	}
}
