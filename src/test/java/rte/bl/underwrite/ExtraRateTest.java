package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The extra premium rate of a plan, EM value, sex and age (neprate, meprate@headtable), one implied decimal. */
public class ExtraRateTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		// Each test gets its own empty data directory, and the plan cache is reset so no plan read
		// from an earlier test's tables carries over.
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
	}

	// a TU plan reads the rate of its TF twin
	@Test
	void extraRateOfATUPlan()
	{
		// The row is keyed on the TF plan code while the job is asked for the TU code, so a match
		// proves the TU-to-TF lookup.
		row("neprate@headtable", new String[] { "code", "TF15300M50", "EPvalue", "125" });
		Result r = RteHost.run("rte.bl.underwrite.ExtraRate", new String[] { "N", "TU15300M50" });
		assertEquals(0, r.status(), r.toStr());
		// EPvalue 125 with one implied decimal is 12.5, returned four integer digits wide as
		// 0012.5.
		assertEquals("0012.5", r.value());
	}

	@Test
	void extraRate2OfABDPlan()
	{
		row("meprate@headtable", new String[] { "code", "BD15300M50", "EPvalue", "125" });
		// ExtraRate2 reads meprate, not neprate, and takes the plan code as its only argument.
		Result r = RteHost.run("rte.bl.underwrite.ExtraRate2", "BD15300M50");
		assertEquals(0, r.status(), r.toStr());
		assertEquals("0012.5", r.value());
	}
}
