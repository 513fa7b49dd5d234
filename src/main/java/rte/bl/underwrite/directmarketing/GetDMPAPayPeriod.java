/*
 * Reads the papayment records of one policy and returns the pay period after the last one found,
 * as YYMM, or "0101" when there is none.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetDMPAPayPeriod extends Mrte{
	
	public boolean paramOK(Object ob) {
		if(ob instanceof String){
			return true;
		}
		return false;
	}
	
	public Object result(Object ob) throws Exception {
		String policyNo = (String)ob;
		return findDMPAPayPeriod(policyNo);
	}
	
	String findDMPAPayPeriod(String policyNo) throws Exception {
		Mrecord papayment = CFile.opens("papayment@unwmarketmaster");
		String payPeriod = "0000";  //last pay period as YYMM, 0000 if none found
		String effDate = "00000000";
		boolean equalNo = papayment.equalGreat(policyNo);
		// The scan keeps the values of the last record whose first 8 policyNo characters match.
		while(equalNo && M.match(8,papayment.get("policyNo"),0,policyNo,0)) {
			effDate = papayment.get("effectiveDate");
			payPeriod = papayment.get("payPeriod");
			equalNo = papayment.next();
			
		}
		
		// next pay period after the last one
		String result;
		if(M.itis(payPeriod,'0')) {
			result = "0101";
		} else {
			// E.g. "0312" gives M.inc("03") + "01", while "0305" gives "03" + M.inc("05").
			if(M.match(2,payPeriod,2,"12",0))
				result = M.inc(payPeriod.substring(0,2)) + "01";
			else {
				result = payPeriod.substring(0,2) + M.inc(payPeriod.substring(2));
			}
		}
		
		return result;
	}
}
