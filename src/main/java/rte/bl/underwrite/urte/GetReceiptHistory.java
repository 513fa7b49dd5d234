/*
 * Returns a Vector holding policyNo, then insuredName and latest from the policy's first
 * receipt-usage row, then a Vector of {useDate, replaced, receiptNo} arrays. A policy with no rows
 * throws UnwException.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectReceiptusageCunderwrite;

import utility.cfile.XTempList;

public class GetReceiptHistory extends MrteUsr
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	@Override
	public Object result(Object param) throws Exception
	{
		return getReceiptHistory(param.toString());
	}

	public Vector getReceiptHistory(String policyNo) throws Exception
	{
		System.out.println("- GetReceiptHistory : for "+policyNo);
		Vector v = new Vector();
		v.addElement(policyNo);
		boolean isFirst = false;
		XTempList byPolicy = new SelectReceiptusageCunderwrite().searchBykeyPolicyNo(policyNo);
		Vector vRep = new Vector();
		for(boolean t=byPolicy.first();t;t=byPolicy.next())
		{
			if(!isFirst)
			{
				v.addElement(byPolicy.get("insuredName"));
				v.addElement(byPolicy.get("latest"));
				isFirst = true;
			}
			// Rows for which M.itis holds on replaced with '0' can still supply the header fields
			// but add no entry to vRep.
			if(M.itis(byPolicy.get("replaced"),'0')) continue;

			vRep.addElement(
			new String[]
			{
				byPolicy.get("useDate"),
				byPolicy.get("replaced"),
				byPolicy.get("receiptNo")
			});
		}
		
		if(!isFirst) throw new UnwException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e35\u0e48\u0e04\u0e49\u0e19\u0e2b\u0e32"));
		v.addElement(vRep);
		return v;
	}
}
