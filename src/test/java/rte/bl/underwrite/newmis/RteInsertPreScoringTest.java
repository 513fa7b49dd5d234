/*
 * Runs mode A of the job twice through the host, then reads cumis/averageindex.dat as lines of
 * "|"-separated fields. One test stores two positions of one month, the other stores the same
 * position twice.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteInsertPreScoring mode A (through the host) keeps one month average per position P1-P4. */
public class RteInsertPreScoringTest
{
	@TempDir
	File data;

	@Test
	void eachPositionGetsItsOwnAverage() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Arguments are mode, year, month, position and two numbers; this first call's answer is
		// not checked.
		manit.rte.RteHost.run("rte.bl.underwrite.newmis.RteInsertPreScoring", new String[] { "A", "2567", "01", "P1", "0", "10" });
		Object r = manit.rte.RteHost.run("rte.bl.underwrite.newmis.RteInsertPreScoring", new String[] { "A", "2567", "01", "P2", "0", "20" }).value();
		assertEquals(Boolean.TRUE, r);
		List<String> rows = Files.readAllLines(new File(data, "cumis/averageindex.dat").toPath());
		// Field 2 of the second line is the position, so P2's average is stored after P1's.
		assertEquals("P2", rows.get(1).split("\\|")[2]);
	}

	// a second average for the same month and position replaces the first
	@Test
	void secondAverageOfAPositionIsSaved() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		manit.rte.RteHost.run("rte.bl.underwrite.newmis.RteInsertPreScoring", new String[] { "A", "2567", "01", "P1", "0", "10" });
		Object r = manit.rte.RteHost.run("rte.bl.underwrite.newmis.RteInsertPreScoring", new String[] { "A", "2567", "01", "P1", "1", "20" }).value();
		assertEquals(Boolean.TRUE, r);
		List<String> rows = Files.readAllLines(new File(data, "cumis/averageindex.dat").toPath());
		// One line only: the second P1 call replaced the first, and field 4 holds its value 20.
		assertEquals(1, rows.size());
		assertEquals("20", rows.get(0).split("\\|")[4].trim());
	}
}
