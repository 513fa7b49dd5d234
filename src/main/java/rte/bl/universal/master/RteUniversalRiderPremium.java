package rte.bl.universal.master;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.master.RteMasterRiderPremium;

/**
 * The rider premiums of a universal life policy for a pay period. Parameter: {policy type, policy
 * number, pay period}. Result: Vector of String[] {riderType, premium, extra premium} (the riders
 * in force of the policy's master).
 */
public class RteUniversalRiderPremium extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// The policy type p[0] is not passed on. Riders are found by policy number and pay period
		// alone.
		return RteMasterRiderPremium.riders(p[1].trim(), p[2].trim());
	}
}
