package rte.search.underwrite.master;

import rte.Mrte;

/**
 * The master of a policy, for underwriting. Parameter: the policy number (or {policy type, policy
 * number}). Result: Vector holding the master record's bytes (empty when none).
 */
public class SearchMasterByPolicyNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Either a bare policy number or exactly {policy type, policy number}.
		return param instanceof String || (param instanceof String[] && ((String[]) param).length == 2);
	}

	public Object result(Object param) throws Exception
	{
		// A bare number gets "" as its policy type, so the sales search always gets its two-slot
		// form.
		Object p = param instanceof String ? new String[] {"", (String) param} : param;
		return new rte.search.sales.SearchMasterByPolicyNo().result(p);
	}
}
