/*
 * Reports whether a policy has a receipt in status 'P' on the given pay date, reading the receipt
 * selection chosen by the policy number's prefix.
 */
package rte.bl.underwrite.directmarketing;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;

import utility.cfile.XTempList;

public class CheckFileBillPayment extends MrteUsr {
	public boolean paramOK(Object ob) {
		return true;
	}

	public Object result(Object ob) throws Exception {
		boolean chk = false;
		BillingCollectionData billData = new BillingCollectionData();
		XTempList xreceipt = null;
		
		// Expects a String array of policy number then pay date; paramOK accepts anything, so a
		// wrong argument fails here on the cast.
		String para[] = (String[]) ob;
		String policyNo = para[0];
		String payDate = para[1]; 
		
		// Policy numbers starting with "92" use the Irctrl selection, all others the Orctrl one.
		if(policyNo.startsWith("92")) {
			xreceipt = billData.selectIrctrlByPolicyNo(policyNo);
		} else {
			xreceipt = billData.selectOrctrlByPolicyNo(policyNo);
		}
		
		// The loop also stops at the first row of another policy, so it depends on the selection
		// returning this policy's rows first and together.
		for(boolean st = xreceipt.first(); st && xreceipt.get("policyNo").compareTo(policyNo) == 0; st = xreceipt.next()) {	// for policyNo
			if(xreceipt.get("currentStatus").charAt(0) == 'P') {
				if(xreceipt.get("payDate").compareTo(payDate) == 0) {
					chk = true;
					break;
				}
			}
		}
		return new Boolean(chk);
	}
}
