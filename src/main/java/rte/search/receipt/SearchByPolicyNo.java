package rte.search.receipt;

import rte.Mrte;

/**
 * The receipts of a policy. Parameter: {policy type, policy number, current statuses (as "PBE")}.
 * Result: Vector of the receipt control records as bytes.
 */
public class SearchByPolicyNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// Statuses are letters of currentStatus, and an empty string returns every receipt.
		return Receipts.byPolicy(p[0], p[1], p[2]);
	}
}
