/*
 * Each test runs one batch program against a small sales structure that is built before it. In
 * this structure seller S1 sits at strid B0001, whose parent L0001 belongs to S2, named Leader.
 * Outputs are read from the working directory with read, which also deletes them. Each check
 * strips spaces before matching the leader's strid and name.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch programs that name a seller's leaders up the structure read each leader's name on name@sales by salesID. */
public class LeaderNameBatchTest
{
	@TempDir
	File data;

	@BeforeEach
	void structure()
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "S1", "personID", "P0000001" });
		// S1's parentStrid L0001 is the strid of S2, whose name row holds Leader; S2's parent ZZ
		// has no struct row.
		row("struct@sales", new String[] { "salesID", "S1", "strid", "B0001", "parentStrid", "L0001" });
		row("struct@sales", new String[] { "salesID", "S2", "strid", "L0001", "parentStrid", "ZZ" });
		row("name@sales", new String[] { "nameID", "A", "salesID", "S2", "firstName", "Leader" });
		row("name@sales", new String[] { "nameID", "B", "salesID", "S1", "firstName", "Seller" });
		// Policy 10000001 of S1 is the number that the Project5678 and SearchDetailPlanEZ2 inputs
		// refer to.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1001", "salesID", "S1" });
	}

	/**
	 * Reads the whole file as UTF-8 and then deletes it, so a later test cannot read an earlier
	 * output; a missing file makes it throw.
	 */
	static String read(File f) throws Exception
	{
		String s = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		f.delete();
		return s;
	}

	@Test
	void project8757NamesTheLLeader() throws Exception
	{
		File in = new File("agent.txt");
		// agent.txt holds one personID a line, and P0000001 is S1's person.
		Files.write(in.toPath(), "P0000001\n".getBytes());
		try {
			Project8757.main(new String[0]);
		}
		finally {
			in.delete();
		}
		// Expected fields: the personID, then the leader's strid L0001, then its first name.
		assertTrue(read(new File("saleLN.txt")).replace(" ", "").startsWith("P0000001:L0001:Leader"));
	}

	@Test
	void project8757NamesNoLeaderOfAnotherSeller() throws Exception
	{
		// Seller S0 stands at strid D0009, whose parent ZZ has no struct row.
		row("person@sales", new String[] { "salesID", "S0", "personID", "P0000000" });
		row("struct@sales", new String[] { "salesID", "S0", "strid", "D0009", "parentStrid", "ZZ" });
		File in = new File("agent.txt");
		Files.write(in.toPath(), "P0000000\n".getBytes());
		try {
			Project8757.main(new String[0]);
		}
		finally {
			in.delete();
		}
		// With no leader found, the strid and name fields stay empty, which gives P0000000::.
		assertTrue(read(new File("saleLN.txt")).replace(" ", "").startsWith("P0000000::"));
	}

	@Test
	void project5678NamesTheLLeader() throws Exception
	{
		// The daily table of month 256801 holds policy 10000001 of plan YB, and the output file
		// name YB_256801.txt carries the same month.
		row("daily256801@cunderwrite", new String[] { "policyNo", "10000001", "planCode", "YB" });
		Project5678.main(new String[] { "256801" });
		assertTrue(read(new File("YB_256801.txt")).replace(" ", "").contains("L0001,Leader"));
	}

	@Test
	void searchDetailPlanEZ2NamesTheLLeader() throws Exception
	{
		// Three input files, each with a space in its name, list policy 10000001. Only the EZ 53
		// output is checked, but the finally block removes every input and every (edit) output.
		String[] f = { "EZ 53", "EZ 54", "EZ 55" };
		for (int i = 0; i < f.length; i++)
			Files.write(new File(f[i] + ".txt").toPath(), "10000001\n".getBytes());
		String out;
		try {
			SearchDetailPlanEZ2.main(new String[0]);
			out = read(new File("EZ 53(edit).txt"));
		}
		finally {
			for (int i = 0; i < f.length; i++) {
				new File(f[i] + ".txt").delete();
				new File(f[i] + "(edit).txt").delete();
			}
		}
		assertTrue(out.replace(" ", "").contains("L0001:Leader"), out);
	}
}
