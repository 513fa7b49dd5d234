package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteViewPreScoringIndex: one month of two P2 underwriters, scored against the P2 grade ranges. */
public class RteViewPreScoringIndexTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
		row("prescoringindex@cumis", new String[] { "position", "P2", "gradeA1", "90-999", "gradeA2", "80-89", "gradeB1", "70-79",
			"gradeB2", "60-69", "gradeB3", "50-59", "gradeC1", "0-49", "serviceTime", "YYY" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "position", "P2" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000002", "position", "P2" });
	}

	/** The P2 summary row the job answers. */
	String p2()
	{
		Vector v = new Vector();
		v.add("0000001");
		v.add("0000002");
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteViewPreScoringIndex", new Object[] { "256701", "256701", v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return new String((byte[]) ((Vector) ((Vector) r.value()).get(1)).get(1));
	}

	@Test
	void oneLetterGradesAreCounted()
	{
		String g = p2();
		assertEquals("02", g.substring(12, 14), "freqC");
		assertEquals("02", g.substring(24, 26), "freqStarC");
	}

	@Test
	void aManualAverageIsTheProAvg()
	{
		row("averageindex@cumis", new String[] { "yyyy", "2567", "mm", "01", "position", "P2", "auto", "0", "adjust", "100" });
		assertEquals("100", p2().substring(35, 40).trim());
	}
}
