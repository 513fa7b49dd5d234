package rte.bl.underwrite.smartcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GenTestConsult copies a testunw application of the month with its name rows into the 8888 set under a new BRA number. */
public class GenTestConsultTest
{
	@TempDir
	File data;

	@Test
	void applicationIsCopiedWithItsNames()
	{
		System.setProperty("masic.data", data.getPath());
		// Only the applications of month 6712 in testunw are read.
		row("appln6712@testunw", new String[] { "applicationNo", "A00000001", "policyNo", "30000001", "branch", "001" });
		row("name6712@testunw", new String[] { "applicationNo", "A00000001", "sequence", "01", "firstName", "Somchai" });
		GenTestConsult.main(new String[] { "6712" });
		Mrecord n = Masic.opens("name8888@cunderwrite");
		assertEquals(true, n.first());
		// The copy gets the number BRA000001 in place of A00000001, and its name row is renumbered
		// to match.
		assertEquals("BRA000001 Somchai", n.get("applicationNo") + " " + n.get("firstName").trim());
	}
}
