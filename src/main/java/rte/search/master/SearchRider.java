package rte.search.master;

import rte.Mrte;
import rte.search.MasicSearch;

/**
 * The riders of an ordinary policy. Parameter: the policy number (or {policy number}). Result: Vector of the rider
 * records (rider@mstpolicy, key policyNo + riderType) as bytes.
 */
public class SearchRider extends Mrte
{
	public boolean paramOK(Object param)
	{
		// A bare String or a one-element String[] is accepted, and longer arrays are refused.
		return param instanceof String || (param instanceof String[] && ((String[]) param).length == 1);
	}

	public Object result(Object param) throws Exception
	{
		String policyNo = param instanceof String ? (String) param : ((String[]) param)[0];
		// Key 0 is policyNo + riderType, so the policy number alone reaches all its riders.
		return MasicSearch.bytes("rider@mstpolicy", 0, policyNo);
	}
}
