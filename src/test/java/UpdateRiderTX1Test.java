/*
 * Runs UpdateRiderTX1 for month 202401 on one TX1 policy with planPA 2 and three riders at premium
 * 1. It then lists every rider row after the run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Resetting the rider premiums of a TX1 policy by its planPA. */
public class UpdateRiderTX1Test
{
	@TempDir
	File data;

	@Test
	void ddAndHbRidersTakeTheirOwnPremium()
	{
		System.setProperty("masic.data", data.getPath());
		// The policy appears both in the month's daily table and in ordmast with planPA 2.
		TestData.row("daily202401@cunderwrite", new String[] { "policyNo", "P0000001", "planCode", "TX1" });
		TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "planCode", "TX1", "planPA", "2" });
		String[] types = { "DD", "HB", "X1" };
		for (int i = 0; i < types.length; i++)
			TestData.row("rider@mstpolicy", new String[] { "policyNo", "P0000001", "riderType", types[i], "riderPremium", "1" });
		UpdateRiderTX1.main(new String[] { "202401" });
		Mrecord r = Masic.opens("rider@mstpolicy");
		String got = "";
		// Rows are read in key order. parseInt strips the zero padding, so a padded 200 reads as
		// 200.
		for (boolean b = r.first(); b; b = r.next())
			got += r.get("riderType").trim() + " " + Integer.parseInt(r.get("riderPremium")) + ";";
		// DD, HB and X1 end at 200, 500 and 300, so each of the three riders is rewritten from its
		// starting 1.
		assertEquals("DD 200;HB 500;X1 300;", got);
	}
}
