// Stand-in for the billing and collection system's task
// rte.bl.billingcollection.collection.serviceintegration.RteServicePostBilling (run on the receipt
// service): that system is not here, so no billing is posted. Parameter: {userId, statcode, bills
// (ArrayList), credit (ArrayList)}. Result: {Boolean false (not done), "00000000" (no number)}, status 0.
package rte.bl.billingcollection.collection.serviceintegration;

import rte.CheckParam;
import rte.Mrte;

public class RteServicePostBilling extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param, 4);
	}

	public Object result(Object param) throws Exception
	{
		return new Object[] { Boolean.FALSE, "00000000" };
	}
}
