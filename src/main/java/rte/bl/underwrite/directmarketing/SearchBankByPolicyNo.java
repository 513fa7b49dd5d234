/*
 * Returns the bank code for a policy's payment method, or "000" when the method digit is unknown
 * or no record is found. result takes the policy number and a method digit: 1 credit card, 2 bill
 * payment, 3 direct debit.
 */
package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchBankByPolicyNo extends Mrte{
			
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,2);
	}
	
	public Object result(Object param) throws Exception{
		String[] arr = (String[])param;
		if(arr[1].charAt(0)=='1')return PayByCredit(arr[0].trim());
		if(arr[1].charAt(0)=='2')return PayByBill(arr[0].trim());
		if(arr[1].charAt(0)=='3')return PayByBank(arr[0].trim());
		return "000";
	}

	public String PayByCredit(String policyNo) throws Exception{
	   	Mrecord cc=Masic.opens("dmcreditcard@cunderwrite");
	  	boolean ok= cc.equal(policyNo);
	   	if(ok){
	   		return cc.get("bankCode");
	  	}else  return "000";
  	}
	
	public String PayByBank(String policyNo) throws Exception{
	   	Mrecord dd=Masic.opens("dmdirectdebit@cunderwrite");
	  	// equalGreat lands on the first record at or after the key, so the policyNo check is what
	  	// rejects a landing on a different policy.
	  	boolean ok= dd.equalGreat(policyNo);
	   	if(ok&&policyNo.equals(dd.get("policyNo"))){
	   		return dd.get("bankCode");
	  	}else  return "000";	
   	}

   	public String PayByBill(String policyNo) throws Exception{
	   	Mrecord bp=Masic.opens("dmbillpayment@cunderwrite");
	  	boolean ok= bp.equalGreat(policyNo);
	   	if(ok&&policyNo.equals(bp.get("policyNo"))){
	   		return bp.get("bankCode");
	  	}else  return "000";	
   	}

}
