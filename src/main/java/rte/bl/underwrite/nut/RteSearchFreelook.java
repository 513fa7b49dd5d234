/*
 * Looks up a freelook record by the policy number passed as a String and returns its status; when
 * no record matches it throws an Exception whose message is converted with M.stou, the same text
 * RteUpdateStatusFreelook raises for a missing record.
 */
package rte.bl.underwrite.nut;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchFreelook extends Mrte
{
	public boolean paramOK(Object obj)
	{
		return obj instanceof String;
	}//end paramOK
	
	public Object result(Object param) throws Exception
	{
		String policyNo	= (String)param,
			   status	="";
		
		Mrecord mFreelook = Masic.opens("freelook@cunderwrite");
		
		System.out.println("policyNo : "+policyNo);
		
		if(mFreelook.equal(policyNo))
		{
			status = mFreelook.get("status");
			System.out.println("Status : "+status);
			return status;
		}//end if
		else
		{	
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		}//end else
		
	}//end result
}//end class
