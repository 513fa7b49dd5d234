package rte.search.master.mstnewcase;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;
import rte.search.PaSums;

/**
 * A person's PA cover on the masters, for the PA checker. Parameter: Vector {policy number (left
 * out), plan code, Vector of nameIDs}. Every ordinary policy of the nameIDs with a PA plan (planPA
 * set) that has not ended counts, with its riders. Result: see rte.search.PaSums (the ordinary and
 * industrial policy numbers go to the claim check).
 */
public class PAMaster extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Element 2 must be a Vector of nameIDs; elements 0 and 1 are read as strings.
		return param instanceof Vector && ((Vector) param).size() >= 3;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		String self = History.str(v.elementAt(0));
		PaSums s = new PaSums(History.str(v.elementAt(1)));
		Vector ids = History.vec(v.elementAt(2));
		for (int i = 0; i < ids.size(); i++) {
			String id = History.str(ids.elementAt(i));
			// Key 1 of ordmast looks policies up by nameID.
			Vector pol = MasicSearch.records("ordmast@mstpolicy", 1, id);
			for (int j = 0; j < pol.size(); j++) {
				Record m = (Record) pol.elementAt(j);
				String no = Masters.val(m, "policyNo"), st = Masters.val(m, "policyStatus1");
				// Skips the policy under check and any policy whose status1 starts with a
				// character of History.ENDED; an empty status counts as in force.
				if (no.equals(self) || (st.length() > 0 && History.ENDED.indexOf(st.charAt(0)) >= 0))
					continue;
				// This is added before the planPA test, so the claim check gets every live
				// ordinary policy, PA or not.
				s.ord.addElement(no);
				if (Masters.val(m, "planPA").length() == 0)
					continue;
				String plan = Masters.val(m, "planCode");
				s.policy(plan);
				Vector rd = MasicSearch.records("rider@mstpolicy", 0, no);
				for (int k = 0; k < rd.size(); k++) {
					Record r = (Record) rd.elementAt(k);
					String rs = Masters.val(r, "riderStatus");
					// A rider is skipped by the same ENDED rule as a policy.
					if (rs.length() > 0 && History.ENDED.indexOf(rs.charAt(0)) >= 0)
						continue;
					s.rider(plan, Masters.val(m, "occupationType"), Masters.val(r, "riderType"), Masters.val(r, "riderSum"));
				}
			}
			// Industrial policies are listed without any status test.
			Vector in = MasicSearch.records("indmast@mstpolicy", 1, id);
			for (int j = 0; j < in.size(); j++)
				s.ind.addElement(Masters.val((Record) in.elementAt(j), "policyNo"));
		}
		return s.result();
	}
}
