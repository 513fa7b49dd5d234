/*
 * Marks a freelook record by policy number: status "N" is changed to "X" and the result of
 * update() is returned as a Boolean. Any other status throws one M.stou message, and a missing
 * record throws the same message as RteSearchFreelook.
 */
package rte.bl.underwrite.nut;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteUpdateStatusFreelook extends Mrte
{
	public boolean paramOK(Object obj)
	{
		return obj instanceof String;
	}//end paramOK
	
	public Object result(Object param) throws Exception
	{
		String policyNo	= (String)param,
			   status	="";
			   
		int i = 0;
		
		Mrecord mFreelook = Masic.opens("freelook@cunderwrite");
		
		System.out.println("policyNo : "+policyNo);
		
		if(mFreelook.equal(policyNo))
		{
			// Only "N" may move to "X", so a second call for the same policy, finding "X", throws
			// instead of updating.
			if(mFreelook.get("status").compareTo("N")==0)
			{	
				mFreelook.set("status","X");
				boolean pos = mFreelook.update();
				System.out.println("boolean : "+pos);
				return new Boolean(pos);
			}//end if
			else
			{
				throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a1\u00d2\u00c3\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			}//end else
		}//end if
		else
		{	
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		}//end else
	}//end result
}//end class
