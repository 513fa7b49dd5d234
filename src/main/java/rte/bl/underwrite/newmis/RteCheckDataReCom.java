/*
 * Returns Boolean true when the casemovement record for the given temporary policy number has a
 * reCommission value that is non-blank or all zeros. It returns false otherwise, or when no record
 * matches.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/** Rte reads Casemovement Data */
public class RteCheckDataReCom extends Mrte{

	public boolean paramOK( Object in ) {
		return in instanceof String;
	}

	public Object result( Object in ) throws Exception {
		String tempPolicyNo = (String)in;
		Mrecord casemovement = Masic.opens("casemovement@cumis");
		boolean reCommision = false;
		if (casemovement.equal(tempPolicyNo)){
			if((casemovement.get("reCommission").trim().length() != 0) || (M.itis(casemovement.get("reCommission"),'0'))){	
				reCommision = true;
			}
			
		}
		return new Boolean(reCommision);
	}
}
