package rte.search.master;

import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * The claims of a policy. Parameter: {master type, policy number, want death, want accident}.
 * Result: Vector of the policy's claim@cclaim record bytes (key 1 policyNo).
 */
public class SearchMasterClaim extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 4);
	}

	public Object result(Object param) throws Exception
	{
		// Only the policy number is read; the type, death and accident flags are not. Every claim
		// whose key 1 starts with the trimmed number is returned.
		return MasicSearch.bytes("claim@cclaim", 1, ((String[]) param)[1].trim());
	}
}
