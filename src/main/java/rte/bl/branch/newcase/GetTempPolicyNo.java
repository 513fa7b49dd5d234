package rte.bl.branch.newcase;

import rte.Mrte;

/**
 * A new temp policy number for a branch. Parameter: {branch, policy type}. Result: the number
 * (TempPolicy.next).
 */
public class GetTempPolicyNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		// Only the branch at index 0 is used; the policy type is not read.
		return TempPolicy.next(((String[]) param)[0]);
	}
}
