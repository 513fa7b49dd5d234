package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The yearly refusal tally files each application under the market line of its sales structure, one row a line. */
public class MarketLineRefuseTest
{
	@TempDir
	File data;

	@Test
	void refusalLandsInTheLineOfItsNParent() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "branch", "001", "policyNo", "P0000001",
			"tempPolicyNo", "T0000001", "status", "P" });
		// The second application shares tempPolicyNo T0000001, so it reaches the same salesID and
		// the same line.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000002", "branch", "001", "policyNo", "P0000002",
			"tempPolicyNo", "T0000001", "status", "P" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001" });
		// sales L0001 under unit D0010000X1 under N112A: line 12 - 10 = 2
		row("struct@sales", new String[] { "strid", "L0001", "salesID", "S000000001", "parentStrid", "D0010000X1" });
		row("struct@sales", new String[] { "strid", "D0010000X1", "parentStrid", "N112A" });
		// The file is deleted first so a file left by an earlier run cannot pass the check.
		File out = new File("testfileCancel2567.txt");
		out.delete();
		try {
			// Year 2567 takes the appln67 month files and names the output testfileCancel2567.txt
			// in the working directory.
			SearchRefuseData.main(new String[] { "2567" });
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			// both applications of line 2 in one row, the line two digits as the key has it
			assertTrue(text.startsWith("001:02:L0001:00000002:00000002:"), text);
		}
		finally {
			out.delete();
		}
	}
}
