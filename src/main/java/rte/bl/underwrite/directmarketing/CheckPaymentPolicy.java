/*
 * Reports how a policy's premium is paid, as a Vector holding at most one two-string array. An
 * account-premium record gives {accountNo, ""}; failing that, a credit card record gives
 * {creditNo, expiryDate}; with neither, the Vector is empty.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmcreditcardBean;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class CheckPaymentPolicy extends MrteUsr{
	public boolean paramOK(Object data){
		if (data instanceof String) 
			return true;
		return false;
	}

	public Object result(Object data) throws Exception{
		Vector vFile = new Vector();
		String policyNo = (String) data;
		Record	acc = new CunderwriteCenter().getDmaccpremiumRecordByPolicyNo(user, policyNo);
		// Both lookups run before either result is checked.
		DmcreditcardBean ct = new CunderwriteCenter().getDmcreditcardByPolicyNo(user, policyNo);		
		
		// The account record takes precedence, so a policy with both yields only the account
		// number.
		if (acc != null){
			String str[] = {acc.get("accountNo"),""};
			vFile.add(str);
			return vFile;
		}
		
		if (ct != null){
			String str[] = {ct.getCreditNo(),ct.getExpiryDate()};
			vFile.add(str);
			return vFile;
		}
		return vFile;
	}
}
