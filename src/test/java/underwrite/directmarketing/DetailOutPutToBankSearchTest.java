package underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The search button of the bank-output screen asks task FileMaker for the credit-card report; the
 * report job runs in a child JVM that must get this process's settings (its masic.data), write the
 * report status there, and so end the screen's wait with a message. Needs a display.
 */
class DetailOutPutToBankSearchTest {

	@Test
	@Timeout(60)
	void searchRunsReportJobInChildWithSameData() throws Exception {
		// Skips rather than fails without a display, since both the screen and its message dialog
		// need one.
		assumeFalse(GraphicsEnvironment.isHeadless());
		File data = Files.createTempDirectory("masic").toFile();
		new File(data, "cunderwrite").mkdirs();
		Files.write(new File(data, "cunderwrite/dmsalechannel.dat").toPath(), "001|Bank|||A\n".getBytes("UTF-8"));
		// Set before the screen is built, so the child job gets the same data folder, and the
		// status file read at the end is found under it.
		System.setProperty("masic.data", data.getPath());

		final DetailOutPutToBank_new[] f = new DetailOutPutToBank_new[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				f[0] = new DetailOutPutToBank_new();
				f[0].dfStartDate.setText("25670101");
				f[0].dfEndDate.setText("25670131");
			}
		});
		// invokeLater, not invokeAndWait, because the click may not return until the message is
		// closed; this thread must stay free to find and close it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				f[0].btSearch.doClick();	// polls reportstatus@dmapp until the job reports
			}
		});
		JDialog msg = null;
		// This loop has no bound of its own; the 60-second @Timeout ends the test if no message
		// ever shows.
		while (msg == null) {
			Thread.sleep(200);
			Window[] w = Window.getWindows();
			for (int i = 0; i < w.length; i++)
				if (w[i] instanceof JDialog && w[i].isShowing()
						&& ((JDialog) w[i]).getContentPane().getComponent(0) instanceof JOptionPane)
					msg = (JDialog) w[i];
		}
		final JDialog shown = msg;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				shown.dispose();
				f[0].dispose();
			}
		});
		// Read only after the message shows, because the message is what ends the screen's wait on
		// the job's status.
		String status = new String(Files.readAllBytes(new File(data, "dmapp/reportstatus.dat").toPath()), "UTF-8");
		assertTrue(status.startsWith("rptcunw00000000@rptcunw|"), status);
	}
}
