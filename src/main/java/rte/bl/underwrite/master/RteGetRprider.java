/*
 * Returns the rprider list for a receipt number. The billing query runs first, and the ireceipt
 * query is used only when the first result is null or has no first row. Whatever the query that
 * ran last returns is handed back, and that may be null.
 */
package rte.bl.underwrite.master;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;

import utility.cfile.XTempList;

public class RteGetRprider extends MrteUsr
{
	public 	boolean paramOK(Object param)
	{
		return param instanceof String;
	}
	
	@Override
	public Object result(Object param) throws Exception
	{
		String rpNo = (String)param;
		BillingCollectionData billingCollectionData = new BillingCollectionData();
		System.out.println("rpNo " + rpNo);
		// mf is null-checked before recordSize is read, so printing the size cannot throw on a
		// missing list.
		XTempList mf = billingCollectionData.selectRpriderByRpNo(rpNo);
		System.out.println("null : " + (mf == null));
		System.out.println("size : " + (mf == null ? 0 : mf.recordSize()));
		//try ireceipt
		if(mf == null || !mf.first())
			mf = billingCollectionData.selectIrpriderReceipt(rpNo);
		return mf;
	}
}
