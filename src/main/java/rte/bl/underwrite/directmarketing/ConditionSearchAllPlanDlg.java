/*
 * Mdialog subclass laid out for a search condition: a start field, two radio buttons in one
 * ButtonGroup, a channel TComboBox and OK/Cancel buttons. Its constructor and every method throw
 * an Error on entry, so the dialog cannot be built or shown. The two public static fields are the
 * only state reachable without an instance.
 */
package rte.bl.underwrite.directmarketing;

import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import manit.MYfield;
import manit.Mdialog;
import manit.TComboBox;

class ConditionSearchAllPlanDlg extends Mdialog {

	JLabel lbel1, lbel6, lbel8;
	MYfield myStart;

	ButtonGroup condition;
	JRadioButton rdCondition1, rdCondition2;
	JLabel lbel;
	TComboBox cmbChannel;
	JButton btnOk, btnCancel;
	/**
	 * Static and public, so one value is shared by every dialog and any caller; it starts at 0 and
	 * nothing in this class assigns it.
	 */
	public static int rdSelected = 0;
	/**
	 * Shared the same way and null until assigned, so readers must check for null.
	 */
	public static Vector vecKeyInput = null;

	void panel_0() {
		throw new Error("Unresolved compilation problem: \n");
	}

	ConditionSearchAllPlanDlg(JFrame frame) {
		if (true) {
			throw new Error("Unresolved compilation problem: \n"
					+ "\tThe declared package \"underwrite.directmarketing\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
		}
	}

	public static void LoadCmb(JComboBox cmbXBox) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void LoadCmbChannel(JComboBox cmbXBox) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void doRadioButton(Object oEvt) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private String checkPlanType(String xPlanCode) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public String getPlanCode() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void doButton(Object oEvt) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public boolean checkInput() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void processWindowEvent(WindowEvent e) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
