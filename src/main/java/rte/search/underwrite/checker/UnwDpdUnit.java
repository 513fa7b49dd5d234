package rte.search.underwrite.checker;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;
import rte.search.master.mstnewcase.MstDpdUnit;

/**
 * The SR (dependent) rider sums of a person's other applications in underwriting. Parameter:
 * Vector {..., ID number, application number (left out)} (the last two are read). Result: the sum
 * of the SR rider sums (hridYYMM) of the person's applications with no policy number yet (blank or zeros).
 */
public class UnwDpdUnit extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		// Reads the last two entries whatever the length; with two entries these are entries 0 and
		// 1.
		String id = History.str(v.elementAt(v.size() - 2)), self = History.str(v.elementAt(v.size() - 1));
		String sum = "0";
		// A blank ID number gives "0" without a search.
		if (id.length() == 0)
			return sum;
		// Name pairs are null, so applications are found by ID number only.
		Vector apps = History.applications(id, null);
		for (int i = 0; i < apps.size(); i++) {
			Object[] a = (Object[]) apps.elementAt(i);
			Record r = (Record) a[1];
			String no = Masters.val(r, "applicationNo");
			if (no.equals(self) || History.issued(Masters.val(r, "policyNo")))
				continue;
			// The key is the application number followed by MstDpdUnit.SR, so only that
			// application's SR riders match.
			Vector rd = MasicSearch.records("hrid" + a[0] + "@cunderwrite", 0, no + MstDpdUnit.SR);
			for (int k = 0; k < rd.size(); k++)
				sum = M.addnum(sum, Masters.val((Record) rd.elementAt(k), "sum"));
		}
		return sum;
	}
}
