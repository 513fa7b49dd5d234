package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Project581214 (its main) with a flag other than 1: the refusals cancelled in the months, in the header's columns. */
public class Project581214Test
{
	@TempDir
	File data;

	// a refusal row gives policyNo (none yet, 00000000) first and the application number second, as the header names them
	@Test
	void refusalRowHasPolicyNoThenApplicationNo() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "0000001", "cancelDate", "25581215", "planCode", "EN01",
			"referenceNo", "A58000001", "status", "R" });
		row("appln5812@cunderwrite", new String[] { "applicationNo", "A58000001", "idNo", "3100000000001", "lifeSum", "100000" });
		// The name carries the arguments: the from and to month 255812, then the flag 2.
		File f = new File("refuse_255812_255812_2.txt");
		try {
			Project581214.main(new String[] { "2", "255812", "255812", "0" });
			String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
			assertTrue(s.startsWith("policyNo:applicationNo:"), s);
			// The leading CRLF puts the row at the start of the line after the header, with
			// policyNo 00000000.
			assertTrue(s.contains("\r\n00000000:A58000001:3100000000001:EN01:"), s);
		}
		finally {
			f.delete();
		}
	}
}
