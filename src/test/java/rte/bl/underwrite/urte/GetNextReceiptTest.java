/*
 * Runs GetNextReceipt through RteHost for branch 001 and type O over two receipt number ranges,
 * and checks which number it hands out.
 */
package rte.bl.underwrite.urte;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GetNextReceiptTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// an exhausted reuse range gives way to the active range, not a number past its max
	@Test
	void exhaustedReuseRangeFallsThroughToTheActiveRange()
	{
		// The # range is used up: its current 000000000011 is past its max 000000000010.
		row("liferpng@cunderwrite", new String[] { "portBranch", "001", "useFlag", "#", "max", "000000000010", "current", "000000000011" });
		// The * range still has room, with current 150 below max 200.
		row("liferpng@cunderwrite", new String[] { "portBranch", "001", "useFlag", "*", "max", "000000000200", "current", "000000000150" });
		Result r = RteHost.run("rte.bl.underwrite.urte.GetNextReceipt", new String[] { "001", "O" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The number returned is the * range's current value itself, 000000000150.
		assertEquals("000000000150", r.value());
	}
}
