/*
 * Returns a summary of one direct-marketing policy as a Vector of strings. The caller passes the
 * policy number, which paramOK accepts only as a String. The master row supplies the name, plan,
 * payment type, phone and pay status, and the credit-card table is consulted only for payment type
 * "1".
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.Mrte;
import rte.bl.underwrite.datarequest.internal.SelectDmcreditcardCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class SearchDetailByPolicy extends Mrte{

	public boolean paramOK(Object param) {
		if(param instanceof String) return true;
		return false;
	}
	
	public Object result(Object param)throws Exception{
		Vector vFile = new Vector();

		String policyNo = (String)param;
		SelectDmmasterCunderwrite dbm = new SelectDmmasterCunderwrite();
		XTempList ms = dbm.selectByPolicyNo(policyNo);
		// An unknown policy number yields an empty Vector instead of an exception.
		if (ms.equal(policyNo.trim())) {
			String cusName = DMUtility.preNameFormat(ms.get("preName").trim())+" "+ms.get("firstName").trim()+"  "+ms.get("lastName").trim();
			vFile.add(cusName);
			vFile.add(ms.get("planCode").trim());
			vFile.add(ms.get("paymentType"));
			
			// The fourth element is the card number only for payment type "1" with a matching card
			// row; otherwise it is "-".
			if (ms.get("paymentType").compareTo("1")==0) {
				SelectDmcreditcardCunderwrite dcc = new SelectDmcreditcardCunderwrite();
				XTempList cd = dcc.selectByPolicyNo(policyNo);
				if (cd.equal(policyNo.trim())) 
					vFile.add(cd.get("creditNo"));
				else
					vFile.add("-");
			} else
				vFile.add("-");
			vFile.add(ms.get("mobilePhone"));
			vFile.add(ms.get("payStatus"));
		}
		
		return vFile;
		
	}
	
	
}
