package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct marketing jobs that split or compare a padded field: they take it trimmed. */
public class DMPaddedFieldJobsTest
{
	@TempDir
	File data;

	// DM2605 (its main): each name holding two in-force 9 policies gets its two lines
	@Test
	void dm2605WritesEveryNameGroup() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 4; i++)
			row("ordmast@mstpolicy", new String[] { "policyNo", "9000000" + i, "nameID", "N" + (i + 1) / 2, "policyStatus1", "I", "contactAddressID", "A1" });
		for (int i = 1; i <= 2; i++) {
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i, "firstName", "NAME" + i });
			row("person@mstperson", new String[] { "personID", "P" + i });
		}
		row("address@mstperson", new String[] { "addressID", "A1" });
		new File("/logfile/underwrite").mkdirs();
		File out = new File("/logfile/underwrite/DM2605_2.csv");
		try {
			DM2605.main(new String[0]);
			// Two names with two lines each make four lines, and the file holds one line more,
			// five in all.
			assertEquals(5, Files.readAllLines(out.toPath()).size());
		} finally {
			out.delete();
		}
	}

	// RteCommission case 1 through the host: a TSR's row takes the TSR position and its factor
	@Test
	void commissionFindsTheTsrPosition()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmapplication6703@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "90000001", "effectiveDate", "25670310",
			"channelCode", "C01", "lifePremium", "1000", "mode", "0" });
		row("dmtsrposition@cunderwrite", new String[] { "positionCode", "01", "abbEngName", "TSR" });
		row("dmcommissiondetail@cunderwrite", new String[] { "positionCode", "01", "factor", "1.50" });
		// The job takes an Object[] of the case number 1, then its string arguments.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteCommission", new Object[] { Integer.valueOf(1), new String[] { "C01", "256703", "0", "00" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 0 of the result names the table the job wrote. It is opened to check its first
		// row.
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
		assertTrue(t.first());
		// factor is padded and is trimmed before comparing with "1.50".
		assertEquals("01 1.50", t.get("position") + " " + t.get("factor").trim());
	}

	// ShowDataTSR (its main): a listed TSR gets the agent of the sales name that matches both names
	@Test
	void showDataTsrAddsTheAgent() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmsalename@cunderwrite", new String[] { "agent", "00000001", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		// Both files are relative to the working directory, not the temp directory, so they are
		// deleted in finally.
		File in = new File("TSRDataOld2.txt"), out = new File("TSRData.txt");
		try {
			Files.write(in.toPath(), "1;SOMCHAI;JAIDEE;X\n".getBytes());
			ShowDataTSR.main(new String[0]);
			// The matched agent is appended as the fifth ';' field after the input line.
			assertTrue(new String(Files.readAllBytes(out.toPath())).startsWith("1;SOMCHAI;JAIDEE;X;00000001"));
		} finally {
			in.delete();
			out.delete();
		}
	}
}
