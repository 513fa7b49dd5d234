/*
 * Runs Updd through RteHost for one class S application of month 6801. It checks the row written
 * into daily256801, the month of policy date 25680115.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

/** Updd writes an application's line into the daily file of its policy month. */
public class UpddTest
{
	@TempDir
	File data;

	/**
	 * Each test points masic.data at its own temp directory before any rows are written.
	 */
	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a substandard (class S) policy is marked inform Y
	@Test
	void substandardPolicyIsMarkedInform()
	{
		row("planspec@insure", new String[] { "planCode", "O001" });
		// Called after the planspec row is written and before the program runs, as in the other
		// tests that change planspec.
		insure.PlanSpec.resetPlan();
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "001" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "planCode", "O001",
			"branch", "001", "policyDate", "25680115", "effectiveDate", "25680115", "class", "S" });
		Result r = RteHost.run("Updd", new String[] { "6801", "A00000001" });
		// On failure, the result value is shown as the message.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("daily256801@cunderwrite");
		assertTrue(m.first());
		// Class S must show up as inform Y on the first daily row.
		assertEquals("Y", m.get("inform"));
	}
}
