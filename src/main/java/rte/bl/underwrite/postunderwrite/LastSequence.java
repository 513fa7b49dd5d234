/*
 * Finds the last seqNo recorded in unwjobprocess for one reference number, receive date and job
 * number, either as a task through execute or directly through getLastSequence with a
 * caller-supplied user.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.TextUtility;

public class LastSequence implements TaskUsr
{
	UserInfo user;
	SelectUnwjobprocessCunderwrite selUnw = new SelectUnwjobprocessCunderwrite();
	
	public LastSequence()
	{
		// Takes the user from UserInfo.getInstance(); execute replaces it with the caller's user.
		this.user = UserInfo.getInstance();
	}
	
	public LastSequence(UserInfo user)
	{
		this.user = user;
	}
	
	public Result execute(UserInfo user,Object param) 
	{
		this.user = user;
		
		Result result = new Result("Record not found",2);
		
		String sequence = "00";
		
		try
		{
			String[] _par = (String[])param;
			
			sequence = getLastSequence(_par);
			
			// Any lookup that does not throw returns status 0, including "00" when no row matches.
			result = new Result(sequence,0);
		}
		catch(Exception e)
		{
			result = new Result(e.getMessage(),-1);
		}
			
		return result;
	}
	
	// for internal use
	String getLastSequence(String[] _par) throws Exception
	{
		String _seq="00";  // get Last Sequence No.
		
		// The reference is sized to 9 characters by fillString for the query, but compared trimmed
		// in the loop.
		String _referenceNo = TextUtility.fillString(_par[0],9,false);
		String _receiveDate = _par[1];
		String _jobNo = _par[2];
		
		XTempList xunw = selUnw.selectByJobNo(_referenceNo,_receiveDate,_jobNo);
		
		boolean ok=xunw.first();
		
		// Walks from the first row while all three keys match, keeping each matching seqNo. The
		// first non-matching row or the end of the list stops the walk, and an empty list or
		// unmatched first row yields "00".
		while(ok && M.cmps(_referenceNo.trim(),xunw.get("referenceNo").trim()) == 0
				 && M.cmps(_receiveDate,xunw.get("receiveDate")) == 0
				 && M.cmps(_jobNo,xunw.get("jobNo")) == 0)
		{
			_seq = xunw.get("seqNo");
			ok = xunw.next();
		}
		
		return _seq;
	}

}
