package rte.search.claim.claim;

import java.util.Vector;

import rte.Mrte;
import rte.bl.claim.claim.HaveClaim;

/**
 * Whether any of a person's policies has a claim, for the new case checks. Parameter: Vector of
 * String[] {master type, policy number}, or a Vector of strings read in pairs (type, policy
 * number). Result: Boolean.TRUE when claim@cclaim holds a claim of one of them.
 */
public class SearchClaimForNewCase extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		for (int i = 0; i < v.size(); i++) {
			Object o = v.elementAt(i);
			// Both shapes may be mixed. An array with fewer than two entries or a blank policy
			// number is skipped.
			if (o instanceof String[]) {
				String[] s = (String[]) o;
				// The first claim found returns TRUE, and the rest are not checked.
				if (s.length >= 2 && s[1] != null && s[1].trim().length() > 0 && HaveClaim.has(s[0], s[1]))
					return Boolean.TRUE;
			}
			else if (o instanceof String && i + 1 < v.size() && v.elementAt(i + 1) instanceof String) {
				String pol = (String) v.elementAt(++i);
				if (pol.trim().length() > 0 && HaveClaim.has((String) o, pol))
					return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}
}
