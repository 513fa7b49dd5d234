/*
 * Looks up the title, first name and last name held in the refuse@cunderwrite file for a refusal
 * ID passed as a String. execute wraps the outcome in a Result: status 1 with the three-element
 * array when a match is found, 0 with an all-null array when not, and -1 with a message when the
 * input is not a String or the file step throws.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class RteRefuseName implements Task
{
	Mrecord rf;

	public RteRefuseName() {}
        
	public Result execute(Object o)
	{
		Result r;
		if(!(o instanceof String))
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);

		String refuseID = (String)o;
		r = null;
		String res[] = new String[3];
		try
		{
			res = getName(refuseID);
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(), -1);
		}

		if(res[0] != null)
			r = new Result(res, 1);
		else
			r = new Result(res, 0);

		return r;
	}

	String[] getName(String refuseID) throws Exception
	{
		String res[] = new String[3];
		int err = 0;
		rf = Masic.opens("refuse@cunderwrite");
		if(rf == null || rf.lastError() != err)
			throw new Exception(M.stou("Can not connect file"));
		
		if(!rf.start(0)) throw new Exception(M.stou("Can not start key 0"));

		// Before any search, the payDate of the record current after start(0) is compared with the
		// fixed cutoff string, and the lookup throws when it is at or past it.
		if(M.cmps(rf.get("payDate"), "25520401")>=0) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e1\u00b7\u00b9\u00e0\u00a4\u00c5\u00e4\u00b4\u00e9"));

		// The search key is "1" followed by the ID. equalGreat may land on a later key, so
		// refuseId is compared again to reject a record for a different ID.
		if(rf.equalGreat("1"+refuseID) && M.cmps(rf.get("refuseId"),refuseID)==0)
		{
			res[0] = rf.get("preName");
			res[1] = rf.get("firstName");
			res[2] = rf.get("lastName");
		}

		return res;
	}
}
