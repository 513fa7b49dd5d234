package rte.search.master.mstnewcase;

import java.util.Vector;

import layout.underwrite.Ihistory;
import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The insurance history of a person on the policy masters. Parameter: the checkers' search vector
 * (see rte.search.History). Result: Object[] {Ihistory values, privilege rows}. Every policy of
 * the person's nameIDs (ordinary, industrial, whole life) that has not ended counts: its sum goes
 * to sum, the policy and the riders of an ordinary one to the fields History.plan and
 * History.rider fill.
 */
public class MstSearch extends Mrte
{
	public boolean paramOK(Object param)
	{
		return History.paramOK(param);
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		Ihistory h = History.empty(v);
		// An empty search vector returns the empty history without reading the masters.
		if (v.size() == 0)
			return History.result(h);
		// Element 2 is compared with policyNo, and the policy it names is left out of the history.
		String current = History.current(v)[2];
		Vector ids = History.nameIDs(v);
		String[] types = {"O", "I", "W"};
		// Types form the outer loop, so ordinary policies are added first, then industrial, then
		// whole life.
		for (int t = 0; t < types.length; t++) {
			for (int i = 0; i < ids.size(); i++) {
				Vector pol = MasicSearch.records(Masters.table(types[t]), 1, (String) ids.elementAt(i));
				for (int j = 0; j < pol.size(); j++) {
					Record m = (Record) pol.elementAt(j);
					String st = Masters.val(m, "policyStatus1");
					String no = Masters.val(m, "policyNo");
					if (no.equals(current) || (st.length() > 0 && History.ENDED.indexOf(st.charAt(0)) >= 0))
						continue;
					// sum adds up every counted policy of all three types.
					History.add(h, "sum", Masters.val(m, "sum"));
					History.plan(h, v, types[t].charAt(0), Masters.val(m, "planCode"), st, Masters.val(m, "sum"),
						Masters.val(m, "lifePremium"), Masters.val(m, "effectiveDate"));
					if (types[t].equals("O"))
						riders(h, v, m);
				}
			}
		}
		return History.result(h);
	}

	static void riders(Ihistory h, Vector v, Record m)
	{
		Vector r = MasicSearch.records("rider@mstpolicy", 0, Masters.val(m, "policyNo"));
		for (int i = 0; i < r.size(); i++) {
			Record rd = (Record) r.elementAt(i);
			String st = Masters.val(rd, "riderStatus");
			// A blank riderStatus counts as in force. Each rider is passed with its policy's
			// planCode and occupationType.
			if (st.length() == 0 || History.ENDED.indexOf(st.charAt(0)) < 0)
				History.rider(h, v, Masters.val(m, "planCode"), Masters.val(m, "occupationType"), Masters.val(rd, "riderType"),
					Masters.val(rd, "riderSum"));
		}
	}
}
