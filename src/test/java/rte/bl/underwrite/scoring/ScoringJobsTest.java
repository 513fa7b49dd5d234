/*
 * Exercises the scoring programs through the host and checks the rows they leave in the month
 * files. The first test adds the name Accuracy under code 01, saves a score for it, and checks
 * that the next sequence is 02. Saving again with the same name and sequence changes the score in
 * place; the delete then leaves the month file empty. The second test checks that the score and
 * error searches find rows by the seven-character employee number. The third captures what TestS
 * prints for month 6712.
 */
package rte.bl.underwrite.scoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An underwriter's monthly scores, entered by score name: saved under the name's code, rescored in place, then deleted. */
public class ScoringJobsTest
{
	@TempDir
	File data;

	@Test
	void scoreIsKeptUnderItsCodeAndSequence() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.scoring.RteInsertNewCode", new String[] { "01", "Accuracy" }).value());
		Vector v = new Vector();
		// A score row is {name, score, remark, sequence}; the name must already have a code, which
		// is what the file keeps.
		v.add(new String[] { "Accuracy", "90", "good", "01" });
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.scoring.RteUpdateScoring", new Object[] { "256701", "0001234", v }).value());
		// With sequence 01 saved for this month, employee and name, the next sequence given is 02.
		assertEquals("02", RteHost.run("rte.bl.underwrite.scoring.RteGenSequence", new String[] { "256701", "0001234", "Accuracy" }).value());
		// the same name and sequence again: the row is rescored, not added
		((String[]) v.get(0))[1] = "95";
		RteHost.run("rte.bl.underwrite.scoring.RteUpdateScoring", new Object[] { "256701", "0001234", v });
		Mrecord s = Masic.opens("scoring256701@cunderwrite");
		assertEquals(true, s.first());
		assertEquals("01", s.get("code").trim());
		assertEquals("95", s.get("score"));
		// A second row would show that the update added a row instead of rescoring the first.
		assertEquals(false, s.next());
		// The arguments are employee, month, name, two empty values and sequence 01.
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.scoring.RteDeleteScoring", new String[] { "0001234", "256701", "Accuracy", "", "", "01" }).value());
		assertEquals(false, Masic.opens("scoring256701@cunderwrite").first());
	}

	// scoring and errorscore employeeNo hold the 7-character employee number the searches compare whole
	@Test
	void scoresAndErrorsAreListedUnderTheEmployeeNumber() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "0001234", "firstName", "Anan" });
		row("scorename@cunderwrite", new String[] { "code", "01", "name", "Accuracy" });
		row("errorname@cunderwrite", new String[] { "code", "E1", "name", "Late" });
		Vector v = new Vector();
		v.add(new String[] { "Accuracy", "90", "good", "01" });
		RteHost.run("rte.bl.underwrite.scoring.RteUpdateScoring", new Object[] { "256701", "0001234", v });
		v = new Vector();
		// An error row carries the error name, its score, a remark and a date written as
		// dd/mm/yyyy.
		v.add(new String[] { "Late", "5", "twice", "15/01/2567" });
		RteHost.run("rte.bl.underwrite.scoring.RteUpdateErrorScoring", new Object[] { "256701", "0001234", v });
		// Element 1 of the search result is the first data row; its element 2 is the score 90.
		assertEquals("90", ((String[]) ((Vector) RteHost.run("rte.bl.underwrite.scoring.RteSearchScoring",
			new String[] { "256701", "0001234" }).value()).get(1))[2]);
		// The error score comes back padded as "5 ", so the comparison includes the trailing
		// blank.
		assertEquals("5 ", ((String[]) ((Vector) RteHost.run("rte.bl.underwrite.scoring.RteSearchError",
			new String[] { "256701", "0001234" }).value()).get(1))[1]);
	}

	// TestS finds the @underwrite month files (mispre_stat256712) and matches the 7-character employee ID whole
	@Test
	void serviceTimeOfAnEmployeesMonthIsTotalled() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Two rows of the same employee, both with medical N, have serviceTime2 of 3 and 5.
		row("mispre_stat256712@underwrite", new String[] { "employeeID", "9003963", "medical", "N", "serviceTime2", "3" });
		row("mispre_stat256712@underwrite", new String[] { "employeeID", "9003963", "medical", "N", "serviceTime2", "5" });
		// System.out is swapped for a buffer and put back in finally, so later tests print
		// normally even if TestS throws.
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			TestS.main(new String[] { "6712" });
		}
		finally {
			System.setOut(out);
		}
		// The printed line must contain the total 8 (3 + 5) followed by 2.
		assertTrue(b.toString().contains("Tm = 8 2"), b.toString());
	}
}
