/*
 * Collects, for one application number, the submitNo, payDate and status of consecutive
 * insextpm@cunderwrite records whose applicationNo matches. execute returns status 1 with the list
 * of three-element arrays, 0 when none match, or -1 when the file cannot be opened.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class RteRemarkReceipt implements Task
{

	Mrecord fins;
	/**
	 * results is created once per instance, so repeated execute calls on the same object add to
	 * the same list.
	 */
	Vector results = new Vector();
	public RteRemarkReceipt()
	{}
	public Result execute(Object o)
	{
		Result r = null;

		String appNo = (String)o;

		try
		{
			getSearch(appNo);
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(), -1);
		}

		if(results.size() != 0)
		{
			r = new Result(results, 1);
		}
		else
		{
			r = new Result(results, 0);
		}


		return r;
	}

	private void getSearch(String appNo) throws Exception
	{
		boolean has = false;
		fins = Masic.opens("insextpm@cunderwrite");
		if(fins == null || fins.lastError() != 0)
			throw new Exception(M.stou("File not found !!"));

		has = fins.great(appNo);
		// The scan stops at the first record whose applicationNo differs, so only matches that
		// follow one another in key order are gathered.
		while(has && M.cmps(fins.get("applicationNo"), appNo) == 0)
		{
			results.addElement(getData());
			has = fins.next();
		}
		fins.close();
	}

	String[] getData()
	{
		String[] h = new String[3];
		h[0] = fins.get("submitNo");
		h[1] = fins.get("payDate");
		h[2] = fins.get("status");
		return h;
	}




}
