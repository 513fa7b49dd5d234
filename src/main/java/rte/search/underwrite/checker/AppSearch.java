package rte.search.underwrite.checker;

import java.util.Vector;

import layout.underwrite.Ihistory;
import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * The insurance history of a person in the applications underwriting holds (applnYYMM@cunderwrite
 * of the last twelve months). Parameter: the checkers' search vector (see rte.search.History).
 * Result: Object[] {Ihistory values, privilege rows}. Each other application of the person (by ID
 * number, else by name) that has no policy number yet (blank or zeros) is still in underwriting:
 * its life sum goes to sum and otherApp, it and its riders (hridYYMM) to the fields History.plan
 * and History.rider fill, and atHQ is set to Y.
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
		// An empty vector gives the empty history without reading any file.
		if (v.size() == 0)
			return History.result(h);
		// The current application is skipped below, so it never counts against itself.
		String appNo = History.current(v)[1];
		Vector months = History.lastMonths(12);
		for (int i = 0; i < months.size(); i++) {
			String table = "appln" + months.elementAt(i) + "@cunderwrite";
			// Months whose file is missing or cannot be opened are skipped without an error.
			if (!History.exists(table))
				continue;
			Mrecord a = MasicSearch.open(table, 0);
			if (a == null)
				continue;
			for (boolean ok = a.first(); ok; ok = a.next()) {
				// Only applications still in underwriting count; issued ones are left out.
				if (a.get("applicationNo").trim().equals(appNo) || History.issued(a.get("policyNo")))
					continue;
				if (!History.samePerson(v, a.get("idNo"), a.get("firstName"), a.get("lastName")))
					continue;
				// The life sum goes to both sum and otherApp.
				History.add(h, "sum", a.get("lifeSum"));
				History.add(h, "otherApp", a.get("lifeSum"));
				History.plan(h, v, History.type(a.get("planCode")), a.get("planCode"), a.get("status"), a.get("lifeSum"),
					a.get("lifePremium"), a.get("effectiveDate"));
				// Riders come from the hrid file of the same month as the application.
				String rd = "hrid" + months.elementAt(i) + "@cunderwrite";
				Vector r = History.exists(rd) ? MasicSearch.records(rd, 0, a.get("applicationNo")) : new Vector();
				for (int j = 0; j < r.size(); j++) {
					Record x = (Record) r.elementAt(j);
					// A rider counts when its status is blank or its first character is not in
					// History.ENDED.
					if (x.get("status").trim().length() == 0 || History.ENDED.indexOf(x.get("status").trim().charAt(0)) < 0)
						History.rider(h, v, a.get("planCode"), a.get("occupationType"), x.get("riderType"), x.get("sum"));
				}
				// Set as soon as any other application of the person matches.
				h.set("atHQ", "Y");
			}
		}
		return History.result(h);
	}
}
