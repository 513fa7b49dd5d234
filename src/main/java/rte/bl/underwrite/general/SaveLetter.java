/*
 * Adds or updates one letter-title record in the lettertitle file. execute checks that it received
 * a key string, a field array and a flag string. saveFileLt then writes cardCode, sequenceNo,
 * titleName and reserve from the first four array elements. The status is 1 when the write
 * succeeds, 0 when it returns false, and -1 with the message when it throws.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SaveLetter implements Task
{
	public SaveLetter()	
	{
	}
	
	public Result execute(Object par)	
	{
		Result res = null;
		String[] inflt;
		String korder = null;
		boolean rbool = false;
		Object obj[];
		
		obj =(Object[]) par;
		
		try
		{
			if(!((Object) obj[0] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			if(!((Object) obj[1] instanceof String[]))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			if(!((Object) obj[2] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			
			korder = (String) obj[0];			
			inflt = (String[]) obj[1];
			String hflg = (String) obj[2];
			
			rbool = saveFileLt(korder,inflt,hflg);
			
			if(rbool)
				res = new Result("true",1);
			else
				res = new Result("false",0);
			
			
			return (res);
		}
		catch(Exception e)
		{
			return(new Result(e.getMessage(),-1));
		}
	}

	/**
	 * kprm needs at least two characters for the prefix lookup, or substring throws and execute
	 * reports -1. A record counts as existing only when equalGreat on the prefix and equal on the
	 * whole key both succeed.
	 */
	boolean saveFileLt(String kprm,String[] vbnk,String fflag)	throws Exception
	{
		boolean rbool=false;
		
		Mrecord fileLt = CFile.opens("lettertitle@cunderwrite");
		
		if(fileLt!=null && fileLt.lastError()==0)
		{
			rbool = fileLt.equalGreat(kprm.substring(0,2));
			// Flag "true" updates an existing record and "false" inserts a missing one. A missing
			// record with "true", an existing record with "false", or any other flag value throws.
			if(rbool && fileLt.equal(kprm) && fflag.compareTo("true")==0)
			{	
				fileLt.set("cardCode",vbnk[0]);
				fileLt.set("sequenceNo",vbnk[1]);
				fileLt.set("titleName",vbnk[2]);
				fileLt.set("reserve",vbnk[3]);
			
				// rbool takes the return values of update and insert.
				rbool = fileLt.update();
			} else if(!(rbool && fileLt.equal(kprm)) && fflag.compareTo("false")==0) {
				
				fileLt.set("cardCode",vbnk[0]);
				fileLt.set("sequenceNo",vbnk[1]);
				fileLt.set("titleName",vbnk[2]);
				fileLt.set("reserve",vbnk[3]);
			
				rbool = fileLt.insert();
			} else if(!(rbool && fileLt.equal(kprm)) && fflag.compareTo("true")==0) {
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00c5\u00d3\u00b4\u00d1\u00ba\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00e1\u00a1\u00e9\u00e4\u00a2"));
			} else {
				throw new Exception(M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba\u00b7\u00d5\u00e8\u00c1\u00d5\u00a1\u00d2\u00c3\u00e3\u00aa\u00e9\u00e1\u00c5\u00e9\u00c7\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e3\u00aa\u00e9\u00e4\u00b4\u00e9"));
			}
			
			fileLt.close();
		}else throw new Exception(M.stou("Can not open file"));
		
		return(rbool);
	}
}
