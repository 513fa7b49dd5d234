/*
 * Runs AppSaleBL through the host with an eight-character sale code. It checks that both
 * blacklistcomment rows of that code, sequences 01 and 02, come back in the result Vector.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** AppSaleBL finds the blacklist comments of an 8-character sale code (blacklistcomment saleCode T 8, as appln saleCode). */
public class AppSaleBLTest
{
	@TempDir
	File data;

	@Test
	void findsTheCommentsOfASaleCode()
	{
		System.setProperty("masic.data", data.getPath());
		row("blacklistcomment@cunderwrite", new String[] { "saleCode", "A1234567", "sequence", "01", "comment", "late" });
		row("blacklistcomment@cunderwrite", new String[] { "saleCode", "A1234567", "sequence", "02", "comment", "fake" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.AppSaleBL", "A1234567");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Two rows are seeded and two are returned; only the size is checked, not the order or the
		// text.
		assertEquals(2, ((Vector) r.value()).size());
	}
}
