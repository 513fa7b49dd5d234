package rte.bl.master;

import java.util.Vector;

import rte.Mrte;

/**
 * The rider premiums of a policy for a pay period. Parameter: {policy number, pay period} or
 * {policy type, policy number, pay period}. Result: Vector of String[] {riderType, premium, extra
 * premium}, one per rider in force (MasterPremium's items without the main plan).
 */
public class RteMasterRiderPremium extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && (((String[]) param).length == 2 || ((String[]) param).length == 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// The last two elements are the policy number and the pay period, so both shapes work and
		// the policy type is ignored.
		return riders(p[p.length - 2].trim(), p[p.length - 1].trim());
	}

	public static Vector riders(String policyNo, String payPeriod) throws Exception
	{
		MasterPremium mp = new MasterPremium(policyNo, payPeriod);
		mp.premiumMaster(policyNo, payPeriod);
		Vector items = (Vector) mp.getValue().elementAt(0);
		Vector v = new Vector();
		// The loop starts at 1 to drop the main plan, which MasterPremium always puts first.
		for (int i = 1; i < items.size(); i++)
			v.addElement(items.elementAt(i));
		return v;
	}
}
