package underwrite.view;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import manit.Masic;
import manit.Mdialog;
import manit.Mrecord;
import manit.Mtable;
import manit.Tfield;
import manit.rte.Result;

import utility.rteutility.PublicRte;

/**
 * Modal choice of the provinces whose HIV test places are to be printed (the provinces that have
 * any, from task RteHIVProvince; names from province@address). After it closes, province holds
 * the codes ticked, or null when it was cancelled.
 */
class DlgHIVProvince extends Mdialog {
	Mtable tbProvince;
	JButton btOK, btCancel;
	String[] province = null;

	DlgHIVProvince(Frame owner) {
		super(owner, true);
		setTitle("HIV");
		// Column 0 holds the Boolean tick, column 1 the code read back by doButton, column 2 the
		// name shown.
		tbProvince = new Mtable(new String[] { "", "Code", "Province" });
		tbProvince.setCellEditor(0, new JCheckBox());
		tbProvince.setCellEditor(1, new Tfield());
		tbProvince.setCellEditor(2, new Tfield());
		tbProvince.setColumnWidth(0, 40);
		tbProvince.setColumnWidth(1, 60);
		tbProvince.setColumnWidth(2, 260);
		tbProvince.setEditable(new boolean[] { true, false, false });
		tbProvince.initRow(new Object[] { Boolean.FALSE, "", "" });
		tbProvince.setBounds(10, 10, 380, 330);
		addcom(tbProvince, 0);
		// A failed call leaves the table empty and the dialog still opens, with no error shown.
		Result r = PublicRte.getResult("blunderwrite", "rte.bl.underwrite.book.RteHIVProvince", "");
		Vector v = r.status() == 0 ? (Vector) r.value() : new Vector();
		for (int i = 0; i < v.size(); i++) {
			String code = ((String) v.elementAt(i)).trim();
			tbProvince.appendRow(new Object[] { Boolean.FALSE, code, provinceName(code) });
		}
		btOK = new JButton("OK");
		btOK.setBounds(190, 350, 95, 32);
		addcom(btOK, 0);
		btCancel = new JButton("Cancel");
		btCancel.setBounds(295, 350, 95, 32);
		addcom(btCancel, 0);
		setBounds(200, 120, 410, 430);
		setLocationRelativeTo(owner);
		// The dialog is modal, so this returns only after doButton has disposed it, with province
		// already set.
		setVisible(true);
	}

	/** The name of a province code (province@address), or the code itself when it is not there. */
	static String provinceName(String code) {
		Mrecord p = Masic.opens("province@address");
		p.start(0);
		// The id is checked as well as equal, so only a record whose id is the code gives a name.
		if (p.equal(code) && p.get("id").trim().equals(code))
			return p.get("name").trim();
		return code;
	}

	public void doButton(Object o) {
		if (o == btOK) {
			// Ends an edit in progress, so a box ticked just before OK is counted.
			tbProvince.stopEdit();
			Vector v = new Vector();
			for (int i = 0; i < tbProvince.getRowCount(); i++)
				if (Boolean.TRUE.equals(tbProvince.getCell(i, 0)))
					v.addElement(tbProvince.getCell(i, 1));
			// OK with nothing ticked gives an empty array, not null; only Cancel leaves province
			// null.
			province = new String[v.size()];
			v.copyInto(province);
		}
		dispose();
	}
}
