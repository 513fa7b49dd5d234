package rte.bl.master;

import rte.CheckParam;
import rte.Mrte;

/**
 * The rider premiums of a unit-linked policy for a pay period. Parameter: {policy type, policy
 * number, pay period}. Result: Vector of String[] {riderType, premium, extra premium} (the riders
 * of the policy's master, as RteMasterRiderPremium gives them).
 */
public class RteMasterULIPRiderPremium extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// p[0], the policy type, is not read. The master is found by MasterPremium's search.
		return RteMasterRiderPremium.riders(p[1].trim(), p[2].trim());
	}
}
