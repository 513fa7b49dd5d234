/*
 * Deletes the rider record in rider@mstpolicy keyed by the policy number joined directly to the
 * trimmed rider type. The result is returned as a Boolean, and it is false when no record matches
 * on a fresh instance.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteDeleteRider extends Mrte {
	
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}
	String riderType = "";
	String policyNo = "";
	Mrecord rider;
	Vector v = new Vector();
	boolean chk = false;
	public Object result(Object param) throws Exception {
		String[] temp = (String[])param;
		policyNo = temp[0];
		riderType = temp[1].trim();
	
		System.out.println("++++++ RteDeleteRider ++++++++" + policyNo);
		rider = Masic.opens("rider@mstpolicy");
	
		if(rider.equal(policyNo + riderType)){
			chk = rider.delete();
		}
			
		return new Boolean(chk);
	}

}
