/*
 * Runs SearchMisPreStat's main for month 256801 with the argument 9, on stat, score, application
 * and sales structure rows, then reads the colon-separated text file it writes. The tests follow
 * how a stat line picks up its score row. They also follow how the agent's chain is climbed
 * through the structure, for a paid case and for an unpaid application.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchMisPreStat writes mis<yyyymm>_<section>.txt, one line per stat row of the month. */
public class SearchMisPreStatTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		// Set before each test, so the rows below and the program's reads use the fresh temporary
		// directory.
		System.setProperty("masic.data", data.getPath());
	}

	// the stat row's score row (looked up by application) gives its sum, yellow card and claim
	@Test
	void statLineCarriesTheScoreRow() throws Exception
	{
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "section", "1111" });
		row("mispre_stat256801@cunderwrite", new String[] { "applicationNo", "A68000001", "yymm", "6801", "employeeID", "0000001",
			"medical", "N", "aps", "N" });
		row("mispre_score6801@cunderwrite", new String[] { "applicationNo", "A68000001", "yellowCard", "Y", "claim", "Y", "insuredSum", "500000" });
		// The file is looked for in the process's working directory, not the temporary one, and
		// argument 9 gives the name ALL. It is deleted in the finally block so a later test never
		// reads a stale copy.
		File out = new File("mis256801_ALL.txt");
		try {
			SearchMisPreStat.main(new String[] { "256801", "9" });
			String s = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
			// Spaces are removed before matching because the fields are padded. The expected
			// 500000, Y and Y come from the score row, followed by the stat row's employee
			// 0000001.
			assertTrue(s.startsWith("A68000001:N:") && s.replace(" ", "").contains(":500000:Y:Y:0000001:"), s);
		}
		finally {
			out.delete();
		}
	}

	// the case's agent S1 has only an L row in the structure: no climb is taken from the next agent S2's row up to S9
	@Test
	void anAgentWithNoBOrARowGetsNoOtherAgentsChain() throws Exception
	{
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "section", "1111" });
		row("mispre_stat256801@cunderwrite", new String[] { "applicationNo", "A68000001", "yymm", "6801", "employeeID", "0000001",
			"medical", "N", "aps", "N" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A68000001", "status", "P", "tempPolicyNo", "T0000001" });
		// The application's temporary number T0000001 leads to the nb case and its agent S1.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S1", "payDate", "25680105" });
		// S1's only row is an L row whose parent N0008 has no row of its own. S2's A row leads to
		// N0009, held by S9, whose name is Other Agent.
		row("struct@sales", new String[] { "strid", "L0001", "salesID", "S1", "parentStrid", "N0008" });
		row("struct@sales", new String[] { "strid", "A0002", "salesID", "S2", "parentStrid", "N0009" });
		row("struct@sales", new String[] { "strid", "N0009", "salesID", "S9" });
		row("name@sales", new String[] { "nameID", "M9", "salesID", "S9", "firstName", "Other", "lastName", "Agent" });
		File out = new File("mis256801_ALL.txt");
		try {
			SearchMisPreStat.main(new String[] { "256801", "9" });
			String s = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
			// The absence of "Other" shows that S9's name was not taken into S1's case.
			assertTrue(s.startsWith("A68000001:N:") && !s.contains("Other"), s);
		}
		finally {
			out.delete();
		}
	}

	// an unpaid application without a temporary policy number takes its agent's chain from the structure of its own pay month, not the nb case read before
	@Test
	void unpaidApplicationUsesItsOwnPayMonth() throws Exception
	{
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "section", "1111" });
		row("mispre_stat256801@cunderwrite", new String[] { "applicationNo", "A68000001", "yymm", "6801", "employeeID", "0000001",
			"medical", "N", "aps", "N" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A68000001", "status", "P", "tempPolicyNo", "T0000001" });
		// A68000001's nb case, paid on 25680105, is read first and falls in month 6801.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S1", "payDate", "25680105" });
		row("mispre_newunpaid256801@cunderwrite", new String[] { "applicationNo", "A68000002", "employeeID", "0000001", "medical", "N" });
		// The unpaid A68000002 has no temporary number, agent P0000002 and pay date 25680210,
		// which falls in month 6802.
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A68000002", "status", "O", "agent", "P0000002", "payDate", "25680210" });
		// P0000002 is the personID of S2. S2's A0002 row in str6802@sales leads to N0009, held by
		// S9, whose name is Nine Agent.
		row("person@sales", new String[] { "salesID", "S2", "personID", "P0000002" });
		row("str6802@sales", new String[] { "strid", "A0002", "salesID", "S2", "parentStrid", "N0009" });
		row("str6802@sales", new String[] { "strid", "N0009", "salesID", "S9" });
		row("name@sales", new String[] { "nameID", "M9", "salesID", "S9", "firstName", "Nine", "lastName", "Agent" });
		File out = new File("mis256801_ALL.txt");
		try {
			SearchMisPreStat.main(new String[] { "256801", "9" });
			String s = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
			// Finding "Nine" shows the 6802 structure was used, since no str6801 rows are written
			// in this test.
			assertTrue(s.contains("A68000002:N:") && s.contains("Nine"), s);
		}
		finally {
			out.delete();
		}
	}
}
