package rte.bl.underwrite.scoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/** A level's grades (position "P1") saved, listed, and given to its employees by their index. */
public class GradeTest
{
	@TempDir
	File data;

	@Test
	void gradesOfALevelAreFoundAndGiven()
	{
		System.setProperty("masic.data", data.getPath());
		Vector g = new Vector();
		g.add(new String[] { "A", "40", "100" });
		g.add(new String[] { "B", "20", "39" });
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.scoring.RteUpdateGrade", new Object[] { "P1", g }).value());
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.scoring.RteSearchGrade", "P1").value();
		String s = "";
		for (int i = 0; i < v.size(); i++)
			s += ((String[]) v.elementAt(i))[0].trim() + ((String[]) v.elementAt(i))[1].trim() + ";";
		assertEquals("A40;B20;", s);
		// an underwriter of level P1 with 90 points in February: index 90 / 2 months = 45, grade A
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "position", "P1", "firstName", "Anan" });
		row("mispre_productivity256802@cunderwrite", new String[] { "employee", "00000001", "score", "90" });
		Result r = RteHost.run("rte.bl.underwrite.scoring.RteIndexStatistic", "256802");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		TempFile t = (TempFile) r.value();
		t.first();
		assertEquals("P1 1 0", t.get("level") + " " + Integer.parseInt(t.get("A")) + " " + Integer.parseInt(t.get("C")));
	}
}
