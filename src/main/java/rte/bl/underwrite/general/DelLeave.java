/*
 * Deletes a single leave record, identified by employee number, leave start date and leave type,
 * from a per-year leave table of cunderwrite. execute expects an array whose first three elements
 * are those Strings, checks their types and calls deleteRecord. A thrown exception comes back as a
 * -1 Result with its message, and success as "true" with code 1.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

//*******************************************************************************
//	FILE NAME				: DelLeave.java
//=================================================================
public class DelLeave implements Task
{
	Mrecord fileLev;

	public Result execute(Object ob)
	{
		// The cast and the indexing run before any check, so the argument must be an Object array
		// with at least three elements.
		Object [] op = (Object[])ob;
		if(!(op[0] instanceof String))
			return new Result(
						M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		if(!(op[1] instanceof String))
			return new Result(
						M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		if(!(op[2] instanceof String))
			return new Result(
						M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		
		Result result = null;
		boolean isDeleted = false;
		String employeeNo = (String)op[0];
		String leaveDate = (String)op[1];
		String leaveType = (String)op[2];
		try
		{
			// A date shorter than four characters makes substring throw inside deleteRecord; that
			// exception is caught below and returned as a -1 Result.
			isDeleted = deleteRecord(employeeNo,leaveDate,leaveType);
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
	
	boolean deleteRecord(String id,String date,String lType) throws Exception
	{
		System.out.println(id);
		System.out.println(date);
		System.out.println(lType);
		boolean isDel = false;
		// one leave file per year, named by the first four characters of the date
		String lfFileName = "leave" + date.substring(0,4) + "@cunderwrite";
		fileLev = CFile.opens(lfFileName);
		if (fileLev != null && fileLev.lastError()==0 )
		{
	 		boolean bSuccess;
  		// The scan starts at the record equalGreat finds for the joined key id + date, and the
  		// loop stops as soon as a record's employeeNo + startDate differs from that string.
  		bSuccess = fileLev.equalGreat(id + date);
  		while (bSuccess && (fileLev.get("employeeNo") + fileLev.get("startDate")).equals(id + date))
	 		{
	  		if(fileLev.get("leaveType").equals(lType))
	  		{
	  			// Only the first record of the requested leave type is deleted; the break ends the
	  			// scan even if more records share the same key and type.
	  			fileLev.delete();
	  			isDel = true;
	  			break;
	  		}
	  		else
	  			bSuccess = fileLev.next();
  		}
  		
  		if(isDel)
  		{
  			fileLev.close();
  			return isDel;	  			
  		}
  		else
  			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00c5\u00ba"));
		}	
		else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));	
	} 
}
