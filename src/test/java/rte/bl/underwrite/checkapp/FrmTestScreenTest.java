/*
 * Opens the FrmTest window on the Swing event thread, using a temporary data directory that holds
 * one hivpositive row for an ID number. It then checks that the window is showing and that the
 * last table row reads HIV_POSITIVE_INSURED in its first column. The test is skipped when the JVM
 * has no display.
 */
package rte.bl.underwrite.checkapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.File;

import javax.swing.SwingUtilities;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The checker's test screen opens and lists the finding that ended the check. Needs a display. */
public class FrmTestScreenTest
{
	@TempDir
	File data;

	@Test
	void screenShowsTheFindingOfTheInsured() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		System.setProperty("masic.data", data.getPath());
		Mrecord h = Masic.opens("hivpositive@cunderwrite");
		h.set(' ');
		h.set("idNo", "3300090092799");
		assertTrue(h.insert());
		// A one-element array lets the anonymous Runnable hand the new window back, since a local
		// captured by an inner class must be final.
		final FrmTest[] f = new FrmTest[1];
		// invokeAndWait returns only after the constructor has run on the event thread, so the
		// checks below see a finished window.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					f[0] = new FrmTest();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		try {
			assertTrue(f[0].isShowing());
			assertEquals("HIV_POSITIVE_INSURED", f[0].tb.getCell(f[0].tb.getRowCount() - 1, 0));
		} finally {
			// The window is disposed in finally, so a failed check does not leave it open.
			f[0].dispose();
		}
	}
}
