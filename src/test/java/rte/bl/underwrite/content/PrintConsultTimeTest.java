package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** RteGetTime counts the consult prints of a day in printconsult: printDate holds the 8-digit date it compares. */
public class PrintConsultTimeTest
{
	@TempDir
	File data;

	@Test
	void secondPrintOfTheDayGetsTheNextSequence()
	{
		System.setProperty("masic.data", data.getPath());
		// The earlier print is dated today, as RteGetTime compares, so it counts. Its sequence 01
		// gives 02.
		row("printconsult@cunderwrite", new String[] { "type", "1", "printDate", DateInfo.sysDate(), "sequence", "01" });
		assertEquals("02", RteHost.run("rte.bl.underwrite.content.RteGetTime", "1").value());
	}
}
