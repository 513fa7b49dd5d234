/*
 * Seeds one process row and one book-text row, then runs GetProcessDesc through the host for a
 * period, an application and a sequence. It checks that the returned description ends with the
 * book's message on its own line.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The description of an inform step shows the text of the book its remark names (outBookNo/letterNo). */
public class GetProcessDescTest
{
	@TempDir
	File data;

	@Test
	void informStepShowsItsBooksText()
	{
		System.setProperty("masic.data", data.getPath());
		// The remark holds two six-digit numbers split by a slash, and the first one matches the
		// bookNo of the text row written next.
		TestData.row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "03",
			"remark", "000123/000045", "sendDate", "25670115" });
		TestData.row("othertext2567@cunderwrite", new String[] { "bookNo", "000123", "messageType", "01", "sequence", "01",
			"message", "PLEASE SEND THE MEDICAL REPORT" });
		Result r = RteHost.run("rte.bl.underwrite.application.GetProcessDesc", new String[] { "6701", "A00000001", "01" });
		// A non-zero status fails here and shows the program's returned value as the message.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertTrue(((String) r.value()).endsWith("\nPLEASE SEND THE MEDICAL REPORT"), String.valueOf(r.value()));
	}
}
