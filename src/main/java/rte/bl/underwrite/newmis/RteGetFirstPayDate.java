/*
 * Looks up a policy number in firstissue@mstpolicy and returns its firstPayDate, or "00000000"
 * when no record matches.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteGetFirstPayDate extends Mrte {
	
	public boolean paramOK(Object param) {//ตรวจสอบประเภทของ parameter
		return param instanceof String;
	}
	
	public Object result(Object param) throws Exception {
		String policy = (String) param;
		System.out.println("RTE > > > Status " + policy);

		Mrecord alpha = Masic.opens("firstissue@mstpolicy");
		String firstPayDate = "00000000";
		if(alpha.equal(policy)){
			firstPayDate = alpha.get("firstPayDate");
		}
		
		return firstPayDate;
	}
	
}//end RteGetFirstPayDate object
