/*
 * Writes hospital and province data, then opens the modal DlgHIVProvince on the event thread. A
 * helper thread meanwhile waits for the dialog to show, reads its row count, ticks row 1 and
 * clicks OK. Once the dialog returns, the test checks the count, the name in row 1 and the ticked
 * province codes.
 */
package underwrite.view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static manit.TestData.write;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The province dialog of the blank-form screen fills its list from task RteHIVProvince (run
 * through PublicRte in this process) and gives back the provinces ticked. Needs a display.
 */
class DlgHIVProvinceTest {

	@Test
	void listsProvincesFromTaskAndReturnsTicked() throws Exception {
		// Skipped without a display, since the dialog is a real window.
		assumeFalse(GraphicsEnvironment.isHeadless());
		File data = Files.createTempDirectory("masic").toFile();
		new File(data, "cunderwrite").mkdirs();
		new File(data, "address").mkdirs();
		// Three hospitals in two provinces; the dialog is expected to show two rows, one per
		// province.
		write(new File(data, "cunderwrite/hivhospital.dat"), "10|Hospital A|01\n10|Hospital B|02\n20|Hospital C|01\n");
		write(new File(data, "address/province.dat"), "10|Bangkok\n20|Chonburi\n");
		System.setProperty("masic.data", data.getPath());

		final DlgHIVProvince[] shown = new DlgHIVProvince[1];
		// Starts at -1, so a clicker that never reaches the dialog fails the row-count check.
		final int[] rows = { -1 };
		Thread clicker = new Thread() {
			public void run() {
				try {
					// Polls every 100 ms, for about ten seconds at most, until the dialog is
					// showing.
					for (int i = 0; i < 100 && shown[0] == null; i++) {
						Thread.sleep(100);
						Window[] w = Window.getWindows();
						for (int k = 0; k < w.length; k++)
							if (w[k] instanceof DlgHIVProvince && w[k].isShowing())
								shown[0] = (DlgHIVProvince) w[k];
					}
					// The modal dialog keeps dispatching events, so this runnable runs while the
					// constructor below is still blocked.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							rows[0] = shown[0].tbProvince.getRowCount();
							// Ticks column 0 of row 1, the Chonburi row, so only code 20 should
							// come back.
							shown[0].tbProvince.setValueAt(Boolean.TRUE, 1, 0);
							shown[0].btOK.doClick();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		clicker.start();
		final DlgHIVProvince[] dlg = new DlgHIVProvince[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Built inside invokeAndWait because the modal constructor only returns after OK.
				dlg[0] = new DlgHIVProvince(null);	// modal: returns when OK is clicked
			}
		});
		// Joining the clicker makes its write of rows[0] visible before it is checked.
		clicker.join();
		assertEquals(2, rows[0]);
		// Column 2 of row 1 holds the province name.
		assertEquals("Chonburi", dlg[0].tbProvince.getCell(1, 2));
		assertArrayEquals(new String[] { "20" }, dlg[0].province);
	}
}
