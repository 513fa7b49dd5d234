/*
 * Validates a three-key request and runs the master-detail search locally through PublicRte, then
 * reshapes the reply by status. Statuses -1 and 1 give an empty Vector, 2 gives the reply as text,
 * 0 gives the Vector[] payload, and any other status returns the reply as received. Exceptions
 * become status -1 with their message.
 */
package rte.bl.master;

import java.util.Vector;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;

import utility.rteutility.PublicRte;

public class FindMasterDetail implements TaskUsr
{
	Result result = null;
	UserInfo user;

	public Result execute(UserInfo user, Object param)
	{
	    try
	    {
			this.user = user;

			if (!CheckParam.checkStringArray(param, 3))
				return new Result("Invalid Parameter",1);

			String key[] = (String[])param;
			// Any key that is blank after trim rejects the request with status 1 before the search
			// runs. A null element throws here and ends in the -1 catch.
			for(int i = 0 ;i < key.length;i++)
				if(key[i].trim().length() == 0)return new Result("Invalid value of key",
							1);

			PublicRte.setRemote(false);

			result = PublicRte.getClientResult("searchmaster",
			"rte.search.master.SearchMasterDetail",key);

			int status = result.status();

			switch(status)
			{
				case -1:
				case 1:
					return new Result(new Vector(), status);

				case 2:
					return new Result(result.value().toString(), status);

				case 0:
					Vector[] master = (Vector[])result.value();
					result = new Result(master, 0);
			}
	    }
	    catch(Exception e)
    	{
    		System.out.println(" Search Master  error = "+e.getMessage());
    		return new Result( e.getMessage(), -1);
		}

		return result;
	}
}
