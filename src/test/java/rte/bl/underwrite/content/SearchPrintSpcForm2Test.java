package rte.bl.underwrite.content;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.UnwRpt;

/** SearchPrintSpcForm and SearchPrintSpcForm2 list the borrowed documents of a borrow-number range. */
public class SearchPrintSpcForm2Test
{
	@TempDir
	File data;

	// no application month is found for the first document's reference: it gets the zero branch, and the next document still comes
	@Test
	void aDocumentWithNoApplicationMonthDoesNotEndTheList() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("document@unwunderwrt", new String[] { "documentNo", "D0001", "documentType", "2", "borrowNo", "B0000001", "referenceNo", "AB123" });
		row("document@unwunderwrt", new String[] { "documentNo", "D0002", "documentType", "2", "borrowNo", "B0000002", "referenceNo", "AB124" });
		UnwRpt[] reports = { new SearchPrintSpcForm(), new SearchPrintSpcForm2() };
		for (int i = 0; i < reports.length; i++) {
			reports[i].makeReport(new String[] { "unwapp", "rpt00" + i + "@unwapp", "B0000001", "B0000009" });
			Mrecord status = Masic.opens("reportstatus@unwapp");
			assertTrue(status.equal("rpt00" + i + "@unwapp"));
			assertEquals("1", status.get("status").trim());
			String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt00" + i).toPath()), "TIS-620");
			assertTrue(out.contains("D0001") && out.contains("D0002"), out);
		}
	}
}
