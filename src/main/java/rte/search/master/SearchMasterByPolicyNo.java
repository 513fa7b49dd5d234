package rte.search.master;

import rte.CheckParam;
import rte.Mrte;

/**
 * The master of a policy. Parameter: {policy type, policy number}. Result: Vector holding the
 * master record's bytes (empty when none) (as rte.search.sales.SearchMasterByPolicyNo).
 */
public class SearchMasterByPolicyNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		// Only this class's paramOK runs before the call.
		return new rte.search.sales.SearchMasterByPolicyNo().result(param);
	}
}
