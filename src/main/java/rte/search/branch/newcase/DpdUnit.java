package rte.search.branch.newcase;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;
import rte.search.master.mstnewcase.MstDpdUnit;

/**
 * The SR (dependent) rider sums of a person's other branch cases. Parameter: Vector {..., ID
 * number, temp policy number (left out)} (the last two are read). Result: the sum of the SR rider
 * sums (nbrider contract) of the person's cases not issued yet (no policy number: blank or zeros).
 */
public class DpdUnit extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		// Read from the end, so the elements before the last two may vary: the ID is second last
		// and the own temp number last.
		String id = History.str(v.elementAt(v.size() - 2)), self = History.str(v.elementAt(v.size() - 1));
		String sum = "0";
		// A blank ID gives "0" at once. No name search is made here, since branchCases gets null
		// names.
		if (id.length() == 0)
			return sum;
		Vector cases = History.branchCases(id, null);
		for (int i = 0; i < cases.size(); i++) {
			String tp = (String) cases.elementAt(i);
			Record app = MasicSearch.find("nbapplication@cbranch", 0, tp);
			if (tp.equals(self) || app == null || History.issued(Masters.val(app, "policyNo")))
				continue;
			Vector rd = MasicSearch.records("nbrider@cbranch", 0, tp);
			for (int k = 0; k < rd.size(); k++) {
				Record r = (Record) rd.elementAt(k);
				// Only riders whose contract starts with MstDpdUnit.SR count.
				if (Masters.val(r, "contract").startsWith(MstDpdUnit.SR))
					sum = M.addnum(sum, Masters.val(r, "sum"));
			}
		}
		return sum;
	}
}
