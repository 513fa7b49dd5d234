package rte.bl.claim.claim;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * Whether a policy has a claim with the claim service. Parameter: {policy type, policy number,
 * ...} (the callers add two "Y" flags). Result: Boolean.TRUE when claim@cclaim holds a claim of the
 * policy (key 1 policyNo) of that master type (or of no type).
 */
public class HaveClaim extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// Only the type and the policy number are read; the flags after them are not.
		return new Boolean(has(p[0], p[1]));
	}

	public static boolean has(String type, String policyNo)
	{
		String t = type == null ? "" : type.trim();
		Vector v = MasicSearch.records("claim@cclaim", 1, policyNo.trim());
		for (int i = 0; i < v.size(); i++) {
			String mt = Masters.val((Record) v.elementAt(i), "mstType");
			// A blank type, or a claim without mstType, matches any claim of the policy; otherwise
			// the types must be equal.
			if (t.length() == 0 || mt.length() == 0 || mt.equals(t))
				return true;
		}
		return false;
	}
}
