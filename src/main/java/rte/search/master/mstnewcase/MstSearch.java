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
 * to sum and to smLife / smInd / smWhl, the industrial premium to pmInd, ordinary rider sums to
 * smForRider.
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
		if (v.size() == 0)
			return History.result(h);
		String current = History.current(v)[2];
		Vector ids = History.nameIDs(v);
		String[] types = {"O", "I", "W"};
		String[] fields = {"smLife", "smInd", "smWhl"};
		for (int t = 0; t < types.length; t++) {
			for (int i = 0; i < ids.size(); i++) {
				Vector pol = MasicSearch.records(Masters.table(types[t]), 1, (String) ids.elementAt(i));
				for (int j = 0; j < pol.size(); j++) {
					Record m = (Record) pol.elementAt(j);
					String st = Masters.val(m, "policyStatus1");
					String no = Masters.val(m, "policyNo");
					if (no.equals(current) || (st.length() > 0 && History.ENDED.indexOf(st.charAt(0)) >= 0))
						continue;
					History.add(h, "sum", Masters.val(m, "sum"));
					History.add(h, fields[t], Masters.val(m, "sum"));
					if (types[t].equals("I"))
						History.add(h, "pmInd", Masters.val(m, "lifePremium"));
					if (types[t].equals("O"))
						riders(h, no);
				}
			}
		}
		return History.result(h);
	}

	static void riders(Ihistory h, String policyNo)
	{
		Vector r = MasicSearch.records("rider@mstpolicy", 0, policyNo);
		for (int i = 0; i < r.size(); i++) {
			Record rd = (Record) r.elementAt(i);
			String st = Masters.val(rd, "riderStatus");
			if (st.length() == 0 || History.ENDED.indexOf(st.charAt(0)) < 0)
				History.add(h, "smForRider", Masters.val(rd, "riderSum"));
		}
	}
}
