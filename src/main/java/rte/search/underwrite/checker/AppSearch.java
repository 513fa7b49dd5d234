package rte.search.underwrite.checker;

import java.util.Vector;

import layout.underwrite.Ihistory;
import manit.Mrecord;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * The insurance history of a person in the applications underwriting holds (applnYYMM@cunderwrite
 * of the last twelve months). Parameter: the checkers' search vector (see rte.search.History).
 * Result: Object[] {Ihistory values, privilege rows}. Each other application of the person (by ID
 * number, else by name) that has no policy number yet is still in underwriting: its life sum goes
 * to sum and otherApp, and atHQ is set to Y.
 */
public class AppSearch extends Mrte
{
	public boolean paramOK(Object param)
	{
		return History.paramOK(param);
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		Ihistory h = History.empty(v);
		if (v.size() == 0)
			return History.result(h);
		String appNo = History.current(v)[1];
		Vector months = History.lastMonths(12);
		for (int i = 0; i < months.size(); i++) {
			String table = "appln" + months.elementAt(i) + "@cunderwrite";
			if (!History.exists(table))
				continue;
			Mrecord a = MasicSearch.open(table, 0);
			if (a == null)
				continue;
			for (boolean ok = a.first(); ok; ok = a.next()) {
				if (a.get("applicationNo").trim().equals(appNo) || a.get("policyNo").trim().length() > 0)
					continue;
				if (!History.samePerson(v, a.get("idNo"), a.get("firstName"), a.get("lastName")))
					continue;
				History.add(h, "sum", a.get("lifeSum"));
				History.add(h, "otherApp", a.get("lifeSum"));
				h.set("atHQ", "Y");
			}
		}
		return History.result(h);
	}
}
