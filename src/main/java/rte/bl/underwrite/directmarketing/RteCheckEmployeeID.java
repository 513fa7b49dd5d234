/*
 * Checks an employee number and a char-array password against the login record and returns a
 * Boolean.
 */
package rte.bl.underwrite.directmarketing;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteCheckEmployeeID extends MrteUsr
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param,2);
	}
	public Object result(Object o) throws Exception
	{
		Object[] obj = (Object[])o;

		String empID = (String)obj[0];
		char[] pass = (char[]) obj[1];
		boolean chk = false;

		CunderwriteCenter unw = new CunderwriteCenter();
		Record log = unw.getLoginnameRecordByEmployeeNo(user,empID);

		if(log != null)
		{
			String password = log.get("password");
			
			if(pass.length == password.trim().length())
			{
				int diff = 0;
				for(int i=0;i<pass.length;i++)
				{
					// diff collects the XOR of each character pair, so it stays 0 only when every
					// pair matches; the whole array is walked either way.
					diff |= password.charAt(i) ^ pass[i];
				} //end for
				// An empty password never passes, and a missing login record leaves chk false.
				chk = pass.length > 0 && diff == 0;
			}//end if
			else
			{
				chk = false;
			}  //end else
		} //end if
		return new Boolean(chk);
	} //end method
}//end class
