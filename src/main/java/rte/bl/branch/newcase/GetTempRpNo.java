package rte.bl.branch.newcase;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;
import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The temporary receipts a branch wrote for a new case. Parameter: {temp policy number, pay date}.
 * Result: Vector of String[] {rpNo, submitNo, payDate, premium}: the case's submitted receipts
 * (dsubmit@cbranch) of that pay date (all when it is blank), else the case's own temp receipt
 * (nbapplication tempRpNo, not submitted: no submit number). RteRptDaily takes [1] as the submit
 * number and compares rpNo with the daily tempRpNo, so rpNo is given padded, as the table holds it.
 */
public class GetTempRpNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String temp = p[0].trim(), pay = p[1] == null ? "" : p[1].trim();
		Vector v = new Vector();
		Vector rows = MasicSearch.records("dsubmit@cbranch", 1, temp);
		for (int i = 0; i < rows.size(); i++) {
			Record d = (Record) rows.elementAt(i);
			// A blank pay date keeps every submitted row of the case.
			if (pay.length() > 0 && !Masters.val(d, "payDate").equals(pay))
				continue;
			// Only rpNo is read with get, keeping its padding; the other fields go through
			// Masters.val.
			v.addElement(new String[] {d.get("rpNo"), Masters.val(d, "submitNo"), Masters.val(d, "payDate"), Masters.val(d, "premium")});
		}
		// The application's own receipt is used only when no dsubmit row was kept, including when
		// the pay date filtered them all out.
		if (v.isEmpty()) {
			Mrecord a = MasicSearch.find("nbapplication@cbranch", 0, temp);
			// No application row, or a blank tempRpNo, gives an empty Vector.
			if (a != null && Masters.val(a, "tempRpNo").length() > 0)
				v.addElement(new String[] {a.get("tempRpNo"), "", Masters.val(a, "payDate"), Masters.val(a, "totalPremium")});
		}
		return v;
	}
}
