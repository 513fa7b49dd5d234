package rte.search.master;

import rte.Mrte;
import rte.search.Masters;

/**
 * The type of a policy by the master file that holds it. Parameter: the policy number (or
 * {policy number}). Result: "O" ordinary, "I" industrial or "W" whole life; status 1 with a message
 * when no master holds the policy.
 */
public class FindPolicyTypeByPolicyNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String || (param instanceof String[] && ((String[]) param).length >= 1);
	}

	public Object result(Object param) throws Exception
	{
		// Only the first array element is read.
		String policyNo = param instanceof String ? (String) param : ((String[]) param)[0];
		String type = Masters.typeOf(policyNo);
		if (type.length() == 0)
			exit("Policy not found : " + policyNo.trim(), 1);
		return type;
	}
}
