package rte.bl.master;

import rte.CheckParam;
import rte.Mrte;

/**
 * The premium of a policy for a pay period. Parameter: {policyNo, payPeriod}. Result: the
 * Vector of MasterPremium.getValue() ([0] the items {type, premium, extra}, [9] the total).
 */
public class RteMasterPremium extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// The constructor stores nothing. premiumMaster fills the value and throws when no master
		// holds the policy.
		MasterPremium mp = new MasterPremium(p[0], p[1]);
		mp.premiumMaster(p[0], p[1]);
		return mp.getValue();
	}
}
