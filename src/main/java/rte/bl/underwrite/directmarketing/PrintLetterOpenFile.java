/*
 * Reads the post-tracking rows in dmrenewpost for one policy and pay period, starting from the key
 * policy number, padded period and type. It collects policyNo, seqNo, status, sendDate and
 * receiveDate for each row into one flat Vector, five entries per row.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class PrintLetterOpenFile extends Mrte{
	/**
	 * Accepts any Vector; result then expects type, policy number and pay period strings at
	 * positions 0 to 2.
	 */
	public boolean paramOK(Object o){
		if(o instanceof Vector){
			return true;				
		}
		return false;
	}															
	public Object result(Object o){
		Mrecord rPost = Masic.opens("dmrenewpost@cunderwrite");
		rPost.start(0);		

		Vector vKey = (Vector) o;
		Vector vRes = new Vector();
		String type         = (String)vKey.get(0);
		String policyNo     = (String)vKey.get(1); 
		String payPeriod	= (String)vKey.get(2);
		String payPeriod2   = "";
		
		// a 4-character pay period is stored padded to the field width
		if (payPeriod.length() == 4){
			payPeriod2 = payPeriod + "  "; 	
		}else{
			payPeriod2 = payPeriod ;
		}

		// The scan stops at the first row whose policy or period differs. The type only sets the
		// start, so later types in the same period are included.
		boolean b = rPost.equalGreat(policyNo+ payPeriod2 + type);
		while(b&&rPost.get("policyNo").equals(policyNo)&&rPost.get("payPeriod").equals(payPeriod2)&&rPost.get("payPeriod").equals(payPeriod2)){
			vRes.add(rPost.get("policyNo"));
			vRes.add(rPost.get("seqNo"));
			vRes.add(rPost.get("status"));
			vRes.add(rPost.get("sendDate"));
			vRes.add(rPost.get("receiveDate"));
			b = rPost.next();
		}
		return vRes;
	}
}
