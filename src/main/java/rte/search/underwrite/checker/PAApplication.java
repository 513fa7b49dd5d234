package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;
import rte.search.PaSums;

/**
 * A person's PA applications still in underwriting, for the PA checker. Parameter: Vector
 * {application number (left out), ID number, plan code, Vector of name pairs}. Each other
 * application with a PA plan and no policy number yet counts, with its riders (hridYYMM).
 * Result: see rte.search.PaSums.
 */
public class PAApplication extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 4;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		// Entry 0 is the case itself, skipped below.
		String self = History.str(v.elementAt(0));
		// The totals are built around the case's own plan code (entry 2).
		PaSums s = new PaSums(History.str(v.elementAt(2)));
		Vector apps = History.applications(History.str(v.elementAt(1)), History.vec(v.elementAt(3)));
		for (int i = 0; i < apps.size(); i++) {
			Object[] a = (Object[]) apps.elementAt(i);
			Record r = (Record) a[1];
			String no = Masters.val(r, "applicationNo");
			String pa = Masters.val(r, "planPA");
			// Skips the case itself, issued applications, and those with a blank or "0" planPA.
			if (no.equals(self) || History.issued(Masters.val(r, "policyNo")) || pa.length() == 0 || pa.equals("0"))
				continue;
			String plan = Masters.val(r, "planCode");
			// Each counted application adds its plan once, then each of its riders with that
			// application's occupation type.
			s.policy(plan);
			Vector rd = MasicSearch.records("hrid" + a[0] + "@cunderwrite", 0, no);
			for (int k = 0; k < rd.size(); k++) {
				Record h = (Record) rd.elementAt(k);
				s.rider(plan, Masters.val(r, "occupationType"), Masters.val(h, "riderType"), Masters.val(h, "sum"));
			}
		}
		return s.result();
	}
}
