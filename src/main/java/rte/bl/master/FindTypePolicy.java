/*
 * Passes param unchecked to the local FindPolicyTypeByPolicyNo search through PublicRte and
 * returns its value with the same status, converting it to a String only for status 2. Other
 * statuses return the reply itself, and exceptions become status -1 with the message.
 */
package rte.bl.master;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import utility.rteutility.PublicRte;

public class FindTypePolicy implements TaskUsr
{
	UserInfo user;

	public Result execute(UserInfo user, Object param)
	{
		this.user = user;

		Result result = null;

		try
	    	{
			PublicRte.setRemote(false);
			result = PublicRte.getClientResult("searchmaster",
			"rte.search.master.FindPolicyTypeByPolicyNo",param);

			int status = result.status();

			switch(status)
			{
				case -1:
				case 1:
					return new Result(result.value(), status);

				case 2:
					return new Result(result.value().toString(), status);

				case 0:
					return new Result(result.value(),0);
			}
	    	}
	    	catch(Exception e)
    		{
    			System.out.println("error from find policy type = "+e.getMessage());
    			return new Result( e.getMessage(), -1);
		    }
		return result;
	}
}
