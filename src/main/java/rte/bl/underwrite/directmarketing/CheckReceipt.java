/*
 * Checks whether an installment of a policy already has a paid receipt; execute does no work and
 * returns null.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class CheckReceipt implements Task{

	public Result execute(Object arg){
		Result result = null;
		return result;

	}

	/**
	 * Returns false when a receipt with status "P" exists for policyNo and payPeriod, and true
	 * otherwise. A second character of '2' selects irctrl; any other selects orctrl, where the
	 * receipt's mode must also equal the mode in ordmast.
	 */
	boolean checkReceipt(String policyNo,String payPeriod) throws Exception{

		Mrecord receipt=null;
		Mrecord mord=CFile.opens("ordmast@mstpolicy");

		if(policyNo.charAt(1) == '2'){
			receipt = CFile.opens("irctrl@receipt");
		}else{
			receipt = CFile.opens("orctrl@receipt");

		}

		receipt.start(1);

		// equalGreat may land on a later key, so the loop stops at the first record whose policyNo
		// or payPeriod differs from the arguments.
		boolean ok=receipt.equalGreat(policyNo+payPeriod);
		while(ok && M.cmps(policyNo,receipt.get("policyNo")) == 0 && M.cmps(payPeriod,receipt.get("payPeriod")) == 0){

			if(policyNo.charAt(1) == '2'){
				if(receipt.get("policyNo").equals(policyNo) && receipt.get("payPeriod").equals(payPeriod) && receipt.get("currentStatus").equals("P")){
					return false;
				}
			}else{
				if(mord.equal(policyNo) && M.cmps(mord.get("mode").trim(),receipt.get("mode").trim()) == 0){
					if(receipt.get("policyNo").equals(policyNo) && receipt.get("payPeriod").equals(payPeriod) && receipt.get("currentStatus").equals("P")){
						return false;
					}
				}
			}
			ok=receipt.next();
		}
		return true;
	}
}
