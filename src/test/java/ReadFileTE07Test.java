/*
 * Both tests seed one branch, one TE07 application of that branch with its rider and a sales
 * structure, run ReadFileTE07 in-process and read the fixed file /tmp/TE07_NC.txt. The file is
 * deleted before and after each run, so a leftover from an earlier run cannot make a test pass.
 * The first test checks that the seller's name is found through a B structure ID, the second that
 * a D structure ID borrows no name from another seller's B row.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadFileTE07 lists the TE07 cases of the branches with the names up their sales structure. */
public class ReadFileTE07Test
{
	@TempDir
	File data;

	@Test
	void namesTheStructureBySalesID() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "salesID", "S1",
			"payDate", "25570701", "planCode", "TE07" });
		// The rider shares the temp policy number and gives the case its sum and premium.
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "sum", "100", "premium", "10" });
		row("struct@sales", new String[] { "salesID", "S1", "strid", "B0001" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S1", "firstName", "SOMCHAI" });
		// The output path is absolute under /tmp rather than inside the temp directory, so the
		// test has to remove it itself.
		File out = new File("/tmp/TE07_NC.txt");
		out.delete();
		try {
			ReadFileTE07.main(new String[0]);
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			assertTrue(text.contains("SOMCHAI"), text);
		}
		finally {
			out.delete();
		}
	}

	@Test
	void aSalesIDWithoutBOrARowTakesNoOtherSellersStructure() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "salesID", "S1",
			"payDate", "25570701", "planCode", "TE07" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "sum", "100", "premium", "10" });
		row("struct@sales", new String[] { "salesID", "S1", "strid", "D0001" });
		// S1 has only a D structure while S2 has a B row and a name; SOMSRI in the output would
		// mean S1's case took S2's structure.
		row("struct@sales", new String[] { "salesID", "S2", "strid", "B0002" });
		row("name@sales", new String[] { "nameID", "N2", "salesID", "S2", "firstName", "SOMSRI" });
		File out = new File("/tmp/TE07_NC.txt");
		out.delete();
		try {
			ReadFileTE07.main(new String[0]);
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			// The case itself must still be listed even though no name is found for its seller.
			assertTrue(text.contains("T0000001") && !text.contains("SOMSRI"), text);
		}
		finally {
			out.delete();
		}
	}
}
