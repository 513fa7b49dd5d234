/*
 * Looks up a policy number in the free-look file and returns its status string; a policy with no
 * free-look record makes result throw an exception carrying a fixed message.
 */
package rte.bl.underwrite.freelook;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchFreelook extends Mrte	{

	/**
	 * Only a String policy number is accepted.
	 */
	public boolean paramOK(Object o){
		return o instanceof String;
	}

	//ส่งเลข policy มา ได้ status กลับมา
	public Object result(Object o) throws Exception	{
		String policyNo = (String)o;
		String msg = "";
		Mrecord freelook = Masic.opens("freelook@cunderwrite");
		System.out.println("policyNo : " + policyNo);
		if(freelook.equal(policyNo)){
			String status = freelook.get("status");
			System.out.println("Status : " + status);
			return status;
		}else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
	}

}
