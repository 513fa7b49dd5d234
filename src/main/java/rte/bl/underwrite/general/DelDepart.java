/*
 * Deletes the record whose key exactly matches the given code from the depart table of
 * cunderwrite. It returns a Result of "true" with code 1 on success, or the thrown message with
 * code -1. execute validates the String argument and calls deleteRecord, where, unlike the area
 * deletion, no start(0) call comes before the key lookup.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

//*******************************************************************************
//	FILE NAME				: DelDepart.java
//=================================================================
public class DelDepart implements Task
{
	/**
	 * Reassigned on each call to deleteRecord.
	 */
	Mrecord fileDepart;
	
	public Result execute(Object ob)
	{
		if(!(ob instanceof String))
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		
		Result result = null;
		boolean isDeleted = false;
		String depCode = (String)ob;
		try
		{
			isDeleted = deleteRecord(depCode);
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(),-1);
		}
		
		if(isDeleted)
			result = new Result("true",1); 
		else
			result = new Result("false",0);

		return result;
	}
	
	boolean deleteRecord(String key) throws Exception
	{
		int lrCount;
		fileDepart = CFile.opens("depart@cunderwrite");	
		if (fileDepart != null && fileDepart.lastError()==0 )
		{
  		// A key with no match throws, so a missing record reaches the caller as a -1 Result rather
  		// than as "false" with code 0.
  		if(fileDepart.equal(key))
  		{
				fileDepart.delete();
				boolean isDel = true;
				fileDepart.close();
				
				return isDel;	  			
  		}
  		else
  			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00c5\u00ba"));
		}	
		else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));	
	} 
}
