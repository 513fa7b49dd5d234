/*
 * Drives the industrial master maintenance dialog in a real window and is skipped when the machine
 * has no display. The test writes a plan and its premium rate row, then builds the master, person,
 * name and address records and an empty rider list in the shape the dialog reads. It opens the
 * dialog on the event thread and finds it among the showing windows. It then loads the records,
 * enters a larger sum and expects the field check to return exactly one error: code 07, whose text
 * starts with 20,000, the sum that the premium of 100 gives at the rate of 5.
 */
package master.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import layout.master.Raddress;
import layout.master.Rindmast;
import layout.master.Rname;
import layout.master.Rperson;
import manit.Mframe;
import manit.Record;
import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The industrial master screen checks a changed sum against the sum of the premium at the
 * plan's rate (pmrate@commontable by plan, age and sex). Needs a display.
 */
public class MaintainMasterINDTest
{
	@TempDir
	File data;

	@Test
	void changedSumIsCheckedAgainstTheSumOfThePremium() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		System.setProperty("masic.data", data.getPath());
		TestData.row("planspec@insure", new String[] { "planCode", "IA" });
		// The plan is reset after the planspec row is written, so that the plan just written is
		// the one PlanSpec works from.
		insure.PlanSpec.resetPlan();
		// The rate row matches the policy: plan IA, age 30, male, mode 0.
		TestData.row("pmrate@commontable", new String[] { "planCode", "IA", "insuredAge", "30", "typex", "M", "mode", "0", "premium", "5" });
		Record m = new Rindmast();
		m.set(' ');
		m.set("policyNo", "I0000001");
		m.set("planCode", "IA");
		m.set("insuredAge", "30");
		m.set("effectiveDate", "25670101");
		m.set("lifePremium", "100");
		m.set("sum", "10000");
		m.set("payPeriod", "000000");
		m.set("policyStatus1", "I");
		Record p = new Rperson();
		p.set(' ');
		p.set("sex", "M");
		// Born in BE 2537, with the policy effective in BE 2567, which matches the rate row's age
		// of 30.
		p.set("birthDate", "25370101");
		Record n = new Rname();
		n.set(' ');
		Record a = new Raddress();
		a.set(' ');
		// found holds an array of the master vector (four records as bytes, in this order) and the
		// riders vector (one empty vector), followed by an empty vector and an empty string.
		Vector master = new Vector();
		master.addElement(m.getBytes());
		master.addElement(p.getBytes());
		master.addElement(n.getBytes());
		master.addElement(a.getBytes());
		Vector riders = new Vector();
		riders.addElement(new Vector());
		final Vector found = new Vector();
		found.addElement(new Vector[] { master, riders });
		found.addElement(new Vector());
		found.addElement("");

		// The dialog is created on the event thread. The loop then polls the open windows every
		// 100 ms, for at most ten seconds, until a showing MaintainMasterIND appears.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new MaintainMasterIND(new Mframe());
			}
		});
		MaintainMasterIND d = null;
		for (int i = 0; i < 100 && d == null; i++) {
			Thread.sleep(100);
			Window[] w = Window.getWindows();
			for (int k = 0; k < w.length; k++)
				if (w[k] instanceof MaintainMasterIND && w[k].isShowing())
					d = (MaintainMasterIND) w[k];
		}
		final MaintainMasterIND dlg = d;
		final Object[] out = new Object[1];
		// Loading, typing and checking also run on the event thread. Any exception is stored in
		// out so the assertion can report it, and the dialog is disposed in every case.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					dlg.showMasterInfo(found);
					dlg.nfSum.setText("25000");
					out[0] = dlg.checkMSField();
				} catch (Exception e) {
					out[0] = e;
				} finally {
					dlg.dispose();
				}
			}
		});
		assertTrue(out[0] instanceof Vector, String.valueOf(out[0]));
		Vector err = (Vector) out[0];
		assertEquals(1, err.size());
		String[] e = (String[]) err.elementAt(0);
		assertEquals("07", e[0]);
		assertTrue(e[1].startsWith("20,000"), e[1]);
	}
}
