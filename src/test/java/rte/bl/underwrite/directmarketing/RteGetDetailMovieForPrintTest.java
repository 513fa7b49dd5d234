/*
 * Seeds two showings that share sequence 001 in theaters T1 and T2, one booking reference, and a
 * privilege for M1. It runs RteGetDetailMovieForPrint for T1 and 001 and reads the first String
 * array of the returned Vector.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A booking of the theater's show is printed with that show's theater number and branch, not the next theater's. */
public class RteGetDetailMovieForPrintTest
{
	@TempDir
	File data;

	@Test
	void bookingShowsItsOwnTheater() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("definemovie@cunderwrite", new String[] { "movieNo", "M1", "theaterID", "T1", "theaterNo", "HALL1", "seqNo", "001", "branch", "001" });
		// Shares seqNo 001 with M1, so only the theater tells them apart; its HALL2 and branch 002
		// must not appear in the result.
		row("definemovie@cunderwrite", new String[] { "movieNo", "M2", "theaterID", "T2", "theaterNo", "HALL2", "seqNo", "001", "branch", "002" });
		row("bookmovie@cunderwrite", new String[] { "referenceNo", "000000001" });
		row("customerprivilege@cunderwrite", new String[] { "referenceNo", "000000001", "movieNo", "M1", "customerName", "Somchai" });
		Result rs = RteHost.run("rte.bl.underwrite.directmarketing.RteGetDetailMovieForPrint", new String[] { "T1", "001" });
		// Index 0 of the array is read as the theater number and index 1 as the branch.
		String[] r = (String[]) ((Vector) rs.value()).elementAt(0);
		assertEquals("HALL1", r[0].trim());
		assertEquals("001", r[1]);
	}
}
