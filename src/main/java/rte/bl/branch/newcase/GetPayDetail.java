package rte.bl.branch.newcase;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The amount a branch submit paid for a new case. Parameter: {Boolean whole case, temp policy
 * number, submit number}. Sums premium plus extra premium of the case's dsubmit@cbranch rows (not
 * cancelled "C") of that submit, or of every submit when the flag is TRUE. Result: the amount.
 */
public class GetPayDetail extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param, 3) && ((Object[]) param)[0] instanceof Boolean;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		boolean all = ((Boolean) p[0]).booleanValue();
		// A null temp policy or submit number is taken as blank.
		String temp = p[1] == null ? "" : p[1].toString().trim();
		String submit = p[2] == null ? "" : p[2].toString().trim();
		String total = "0";
		Vector rows = MasicSearch.records("dsubmit@cbranch", 1, temp);
		for (int i = 0; i < rows.size(); i++) {
			Record d = (Record) rows.elementAt(i);
			// Cancelled rows never count; with the flag FALSE only rows whose submitNo equals the
			// given one are summed.
			if (Masters.val(d, "currentStatus").equals("C") || (!all && !Masters.val(d, "submitNo").equals(submit)))
				continue;
			total = M.addnum(total, Masters.val(d, "premium"));
			// A blank extraPrem is left out rather than added.
			if (Masters.val(d, "extraPrem").length() > 0)
				total = M.addnum(total, Masters.val(d, "extraPrem"));
		}
		return total;
	}
}
