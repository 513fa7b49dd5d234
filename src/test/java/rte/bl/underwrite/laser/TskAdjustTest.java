package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The laser margin task (an MrteUsr) run through the host on laser_margin@cunderwrite. */
public class TskAdjustTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("laser_margin@cunderwrite");
		m.set(' ');
		m.set("branch", "001");
		m.set("oddHorizontal", "100");
		m.set("evenVertical", "400");
		assertTrue(m.insert());
	}

	static Result adjust(String branch, String oddEven, String side, String dir, String value)
	{
		return RteHost.run("rte.bl.underwrite.laser.TskAdjust", new String[] { branch, oddEven, side, dir, value });
	}

	static double margin(String branch, String field)
	{
		Mrecord m = Masic.opens("laser_margin@cunderwrite");
		assertTrue(m.equal(branch));
		return Double.parseDouble(m.get(field).trim());
	}

	@Test
	void shiftsOneMarginOfABranch()
	{
		// L (and T) move back: the amount is taken off; the reply is the margin before, in mm
		Result r = adjust("001", "O", "H", "L", "5");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(10.0, Double.parseDouble((String) r.value()), 0.001);
		assertEquals(95.0, margin("001", "oddHorizontal"), 0.001);
		assertEquals(0, adjust("001", "E", "V", "R", "7").status());
		assertEquals(407.0, margin("001", "evenVertical"), 0.001);
		assertEquals(95.0, margin("001", "oddHorizontal"), 0.001);
	}

	@Test
	void newBranchGetsARowWithTheShift()
	{
		Result r = adjust("002", "E", "H", "T", "5");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(-0.5, Double.parseDouble((String) r.value()), 0.001);
		assertEquals(-5.0, margin("002", "evenHorizontal"), 0.001);
	}
}
