// Stand-in for the branch back office task rte.bl.branch.deduct.ConfirmDeductRevenue (run on
// "blbranch"): that system is not here, so nothing is deducted. Parameter: {tempPolicyNo, submitNo,
// submitDate, userID}. Result: an empty Vector (no deduction made), status 0.
package rte.bl.branch.deduct;

import java.util.Vector;

import rte.CheckParam;
import rte.Mrte;

public class ConfirmDeductRevenue extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 4);
	}

	public Object result(Object param) throws Exception
	{
		return new Vector();
	}
}
