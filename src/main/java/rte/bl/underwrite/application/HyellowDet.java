/*
 * Collects the healthdetail message lines whose healthCode equals the given code into vector as
 * TmpHyellowDet entries, numbering them from 01 through M.inc in file order; no match leaves
 * vector empty.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.tempfile.TmpHyellowDet;

public class HyellowDet {
	Vector vector = new Vector();

	public HyellowDet(String yptrcr) {
		Mrecord tmp = Masic.opens("healthdetail@cunderwrite");
		String seq = "01";
		for (boolean b = tmp.great(yptrcr); b && tmp.get("healthCode").compareTo(yptrcr) == 0; b = tmp.next()) {
			TmpHyellowDet me = new TmpHyellowDet();
			me.set("healthCode", yptrcr);
			me.set("seq", seq);
			me.set("text", tmp.get("message"));
			vector.addElement(me);
			seq = M.inc(seq);
		}

	}

}
