/*
 * Runs the text writers through RteHost and reads the files they leave in a fixed directory
 * outside the temporary one. Each test therefore deletes the four files of its period in finally:
 * the full file plus three others whose names carry a different first letter. The month argument
 * sets the file names: tmt plus the month for terminations, acc plus the year for the account
 * list.
 */
package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MrtaWriteTMText writes a month's MRTA terminations as text, a header line first; MrtaWriteACText
 * writes the year's account list with the cert's reinsurance columns.
 */
public class MrtaWriteTMTextTest
{
	@TempDir
	File data;

	@Test
	void aMonthWithoutRowsWritesTheHeaderOnly() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The files are read from this absolute directory, not from masic.data, so the test
		// creates it first.
		File dir = new File("/c/underwrite/mrtareinsurance/reText");
		dir.mkdirs();
		// All four names are deleted afterwards whether or not the job made them, so no file is
		// left for a later run.
		String[] f = { "tmt", "Stm", "Mtm", "Ttm" };
		try {
			// No termination rows are written for 209901, so the file should hold the header line
			// alone.
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaWriteTMText", new Object[] { "209901" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			assertEquals(1, Files.readAllLines(new File(dir, "tmt209901.txt").toPath()).size());
		}
		finally {
			for (int i = 0; i < f.length; i++)
				new File(dir, f[i] + "209901.txt").delete();
		}
	}

	// a TR termination is written to the TR file as well as to the full one
	@Test
	void aTRRowGoesToTheTRFile() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		File dir = new File("/c/underwrite/mrtareinsurance/reText");
		dir.mkdirs();
		// Writes a single termination with company code TR.
		row("mrtatmtrans209902@cunderwrite", new String[] { "companyCode", "TR", "policyNo", "M001", "certNo", "00000001" });
		String[] f = { "tmt", "Stm", "Mtm", "Ttm" };
		try {
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaWriteTMText", new Object[] { "209902" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			// Two lines: the header and the one TR row.
			assertEquals(2, Files.readAllLines(new File(dir, "Ttm209902.txt").toPath()).size());
		}
		finally {
			for (int i = 0; i < f.length; i++)
				new File(dir, f[i] + "209902.txt").delete();
		}
	}

	@Test
	void accountListLineTakesTheCertsReinsuranceColumns() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		File dir = new File("/c/underwrite/mrtareinsurance/reText");
		dir.mkdirs();
		// The account-list table is named by the year 2099, and so is the acc file read below.
		row("mrtaacclist2099@cunderwrite", new String[] { "quarter", "01", "month", "01", "companyCode", "SR", "policyNo", "M001", "certNo", "00000001" });
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000001", "birthDate", "19800101", "sex", "M" });
		String[] f = { "acc", "Sac", "Mac", "Tac" };
		try {
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaWriteACText", new Object[] { "209901" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			String line = Files.readAllLines(new File(dir, "acc2099.txt").toPath()).get(1);
			assertTrue(line.contains("|19800101|"), line);
		}
		finally {
			for (int i = 0; i < f.length; i++)
				new File(dir, f[i] + "2099.txt").delete();
		}
	}
}
