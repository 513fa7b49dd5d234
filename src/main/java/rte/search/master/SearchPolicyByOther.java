package rte.search.master;

import java.util.Vector;

import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The other policies of a policy's insured. Parameter: {policy number, policy type, search key}.
 * Result: Vector of the policy numbers on the masters with the same nameID (the policy itself
 * left out); status 1 when the policy is not found.
 */
public class SearchPolicyByOther extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Mrecord m = Masters.master(p[1], p[0]);
		if (m == null)
			exit("Policy not found : " + p[0], 1);
		String nameID = Masters.val(m, "nameID");
		Vector v = new Vector();
		// Every master type is searched by key 1 (nameID), not only the type of the given policy.
		for (int t = 0; t < Masters.TYPES.length(); t++) {
			Vector r = MasicSearch.records(Masters.table(Masters.TYPES.substring(t, t + 1)), 1, nameID);
			for (int i = 0; i < r.size(); i++) {
				String no = Masters.val((manit.Record) r.elementAt(i), "policyNo");
				// Only the number itself is compared, after trimming, so the same number on a
				// master of another type is also left out.
				if (!no.equals(p[0].trim()))
					v.addElement(no);
			}
		}
		return v;
	}
}
