/*
 * Shows a read-only two-column table of failed checks, built from a Vector of String arrays, in a
 * dialog that is made modal before it is shown; doButton records whether OK was pressed and closes
 * the dialog, and the caller then reads getEndOK.
 */
package master.master;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

import manit.M;
import manit.Mdialog;
import manit.Mtable;
import manit.Tfield;

import utility.support.InvalidInfo;

/**
 * Modal list of the checks a master change failed (each entry {error code, detail}); the user
 * either accepts them (OK, getEndOK() true) or goes back (Cancel or closing the window).
 */
class DlgMSErrorMsg extends Mdialog {
	Mtable tbError;
	JButton btOK, btCancel;
	boolean endOK = false;

	DlgMSErrorMsg(Component owner, Vector vErr) {
		super();
		setModal(true);
		setTitle("Invalid");
		JLabel lb = new JLabel(M.stou("Invalid"));
		lb.setBounds(10, 5, 300, 25);
		addcom(lb, 0);
		tbError = new Mtable(new String[] { "Code", "Description" });
		tbError.setCellEditor(0, new Tfield());
		tbError.setCellEditor(1, new Tfield());
		tbError.setColumnWidth(0, 60);
		tbError.setColumnWidth(1, 440);
		tbError.setEditable(new boolean[] { false, false });
		tbError.initRow(new Object[] { "", "" });
		tbError.setBounds(10, 35, 520, 250);
		addcom(tbError, 0);
		// A null Vector leaves the table empty, and each element must be a String[] whose first
		// entry is the code.
		for (int i = 0; vErr != null && i < vErr.size(); i++) {
			String[] e = (String[]) vErr.elementAt(i);
			// A one-element entry shows only the description; with a detail, {code, detail} shows
			// code, then description + " " + detail.
			tbError.appendRow(new String[] { e[0], InvalidInfo.invalidDescription(e[0]) + (e.length > 1 ? " " + e[1] : "") });
		}
		btOK = new JButton("OK");
		btOK.setBounds(330, 295, 95, 32);
		addcom(btOK, 0);
		btCancel = new JButton("Cancel");
		btCancel.setBounds(435, 295, 95, 32);
		addcom(btCancel, 0);
		setBounds(150, 150, 550, 375);
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	public void doButton(Object o) {
		// Any button other than OK leaves endOK false.
		endOK = o == btOK;
		dispose();
	}

	public boolean getEndOK() {
		return endOK;
	}
}
