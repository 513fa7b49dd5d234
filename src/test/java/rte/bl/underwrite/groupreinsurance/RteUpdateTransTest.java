/*
 * Calls RteUpdateTrans twice through the host, once on nbrn and once on alter, each with a Vector
 * holding one edited row. It then reads the stored .dat files directly and checks the premiums
 * keep two decimals.
 */
package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteUpdateTrans (through the host) stores an edited nbrn or alter premium with its satang. */
public class RteUpdateTransTest
{
	@TempDir
	File data;

	@Test
	void editedPremiumsKeepTwoDecimals() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbrn202401@groupreinsurance", new String[] { "endorseNo", "E000001", "transactionID", "T001", "benefitType", "01" });
		row("alter202401@groupreinsurance", new String[] { "transactionID", "T001", "seq", "01", "benefitType", "01", "endorseNo", "E000001" });
		// Each element is a String[] of a row's fields; the same Vector is reused for the second
		// call with its row replaced.
		Vector v = new Vector();
		v.add(new String[] { "T001", "E000001", "01", "", "", "", "", "", "1250.50", "12.25" });
		// The Integer and the table name choose the update; the nbrn row is reached by T001,
		// E000001 and benefit 01.
		manit.rte.RteHost.run("rte.bl.underwrite.groupreinsurance.RteUpdateTrans", new Object[] { Integer.valueOf(2), "nbrn202401", v });
		v.set(0, new String[] { "T001", "", "01", "01", "", "0.5", "500000", "250000", "250000", "", "", "", "1250.50" });
		manit.rte.RteHost.run("rte.bl.underwrite.groupreinsurance.RteUpdateTrans", new Object[] { Integer.valueOf(4), "alter202401", v });
		// split takes a regex, so the pipe separating stored fields must be escaped.
		String[] nbrn = Files.readAllLines(new File(data, "groupreinsurance/nbrn202401.dat").toPath()).get(0).split("\\|");
		// 1250.50 is stored padded to eleven characters as 00001250.50.
		assertEquals("00001250.50", nbrn[8]);
		// The 12.25 given last in the row lands in stored field 3 as 00000012.25.
		assertEquals("00000012.25", nbrn[3]);
		String[] alter = Files.readAllLines(new File(data, "groupreinsurance/alter202401.dat").toPath()).get(0).split("\\|");
		assertEquals("00001250.50", alter[8]);
	}
}
