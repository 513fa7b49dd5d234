package rte.search.service;

import rte.Mrte;
import rte.search.MasicSearch;

/**
 * The pay condition rows of a policy. Parameter: {policy number, ...}. Result: Vector of the
 * paycmast@mstpolicy record bytes whose key starts with the policy number.
 */
public class SearchPaycMaster extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		// Only the first entry is read, trimmed, so the key prefix ignores surrounding spaces.
		return MasicSearch.bytes("paycmast@mstpolicy", 0, ((String[]) param)[0].trim());
	}
}
