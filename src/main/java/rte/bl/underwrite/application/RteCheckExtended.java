/*
 * Looks up the extension record for one temp policy number and returns its reason text, or an
 * empty string when no record exists.
 */
package rte.bl.underwrite.application;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteCheckExtended extends MrteUsr{

	public boolean paramOK(Object o){
		return o instanceof String;
	}

	public Object result(Object o) throws Exception{
		String tempPolicyNo = (String)o;
		String reason = "";
		
		// A missing record leaves reason as the empty string, so callers never get null back.
		Record fext = new CunderwriteCenter().getExtendforns101RecordByTempPolicyNo(user, tempPolicyNo);
		if(fext != null){
			reason = fext.get("reason");
		}
		
		return reason;
	}
	
	public static void main(String args[]){
		try {
			RteCheckExtended ns = new RteCheckExtended();
			ns.result("AA338397");
		} catch (Exception e) {
			System.out.println("Exception : "+e.getMessage());
		}	
	}
	

}
