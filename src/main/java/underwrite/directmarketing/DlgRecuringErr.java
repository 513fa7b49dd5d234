package underwrite.directmarketing;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

import manit.M;
import manit.Mdialog;
import manit.Mtable;
import manit.Tfield;

/**
 * Modal list of the errors the server gave back when saving the recurring-payment selection (one
 * row per entry: its text, or the fields of a String[] entry joined by spaces); OK closes it.
 */
class DlgRecuringErr extends Mdialog {
	Mtable tbErr;
	JButton btOK;

	DlgRecuringErr(Frame owner, Vector vErr) {
		super(owner, true);
		setTitle("Error");
		// The label shows how many errors there are.
		JLabel lb = new JLabel(M.stou("Error ") + vErr.size());
		lb.setBounds(10, 5, 300, 25);
		addcom(lb, 0);
		tbErr = new Mtable(new String[] { "No.", "Error" });
		tbErr.setCellEditor(0, new Tfield());
		tbErr.setCellEditor(1, new Tfield());
		tbErr.setColumnWidth(0, 50);
		tbErr.setColumnWidth(1, 500);
		// Both columns are read-only.
		tbErr.setEditable(new boolean[] { false, false });
		tbErr.initRow(new Object[] { "", "" });
		tbErr.setBounds(10, 35, 570, 300);
		addcom(tbErr, 0);
		for (int i = 0; i < vErr.size(); i++) {
			Object e = vErr.elementAt(i);
			String text;
			// A String[] entry is shown as its fields joined by single spaces.
			if (e instanceof String[]) {
				String[] f = (String[]) e;
				StringBuffer sb = new StringBuffer();
				for (int j = 0; j < f.length; j++)
					sb.append(j == 0 ? "" : " ").append(f[j]);
				text = sb.toString();
			} else
				text = String.valueOf(e);
			// Rows are numbered from 1.
			tbErr.appendRow(new String[] { M.itoc(i + 1), text });
		}
		btOK = new JButton("OK");
		btOK.setBounds(485, 345, 95, 32);
		addcom(btOK, 0);
		setBounds(150, 150, 600, 420);
		setLocationRelativeTo(owner);
		// Made visible only after all the rows and bounds are set.
		setVisible(true);
	}

	public void doButton(Object o) {
		// Any button closes the dialog; OK is the only one.
		dispose();
	}
}
