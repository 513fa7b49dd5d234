/*
 * Takes four strings: receipt number, trDate, appsign date and cheque date. It writes them into
 * casemovement@cumis, keyed by the receipt number. A new record gets the temp policy number found
 * in nbapplication@cbranch under the same receipt number, plus an empty reCommission. The result
 * of insert or update lands in chk, and result() always returns "".
 */
package rte.bl.underwrite.newmis;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertCasemovement extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 4);
	}

	Mrecord casemo;
	Mrecord nbapp;
	boolean chk = false;
	
	public Object result(Object param) throws Exception {
		System.out.println("========= RteInsertCasemovement ==========");
		String[] temp = (String[])param;
		System.out.println("param 0 : " + temp[0]);
		
		insertExtra(temp);
		
		return "";
	}
	
	public void insertExtra(String[] str) throws Exception{
	
		String tempPolicyNo = "";
		String trDate = "";
		String appSignDate = "";	
		String chequeDate = "";	
	
		casemo = CFile.opens("casemovement@cumis");
		casemo.start(1);
		nbapp = CFile.opens("nbapplication@cbranch");
		nbapp.start(1);
		
		String tempRpNo = str[0];
		trDate = str[1];
		appSignDate = str[2];
		chequeDate = str[3];
		
		// If nbapplication has no record for the receipt number, a newly inserted casemovement
		// record gets an empty tempPolicyNo.
		if(nbapp.equal(tempRpNo)){
			tempPolicyNo = nbapp.get("tempPolicyNo");
		}
				
		if(!casemo.equal(tempRpNo)){
			System.out.println("----- insert -----");
			casemo.set("tempPolicyNo", tempPolicyNo);
			casemo.set("tempRpNo", tempRpNo);
			casemo.set("trDate", trDate);
			casemo.set("appsignDate", appSignDate);	
			casemo.set("chequeDate", chequeDate);
			casemo.set("reCommission", "");
			
			chk = casemo.insert();
		}//end if
		else{
			// On update, only the three dates change; the stored tempPolicyNo and reCommission are
			// kept.
			System.out.println("----- update -----");
			casemo.set("trDate", trDate);
			casemo.set("appsignDate", appSignDate);	
			casemo.set("chequeDate", chequeDate);
			
			chk = casemo.update();
		}//end else

	}//end insertExtra

	
}//end RteInsertCasemovement object
