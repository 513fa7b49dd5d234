/*
 * Resets running numbers in the contentrun table of cunderwrite. execute calls clearBook and turns
 * its boolean into a Result of "true" with status 1 or "false" with status 0. clearBook walks
 * every record from first to next, rewrites running for each record whose type is not a substring
 * of "CWZ", and updates every record.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteClearBook implements Task
{
	public Result execute(Object ob)
	{
		Result rs = null;

		boolean b=false;

		try
		{
			b=this.clearBook();			
		}
		catch(Exception ex)
		{
			rs = new Result(ex.getMessage(),-1);
		}
		if(b)
			rs = new Result("true",1);
		else
			rs = new Result("false",0);
				

		return rs;
	}


	boolean clearBook() throws Exception
	{
		Mrecord file = CFile.opens("contentrun@cunderwrite");

		if(file == null || file.lastError() != 0)
			throw new Exception(M.stou("Can not open file"));

		boolean ret = false;

		for(boolean b = file.first(); b; b = file.next() )
		{
			// reset the running number, keeping a non-numeric prefix
			if("CWZ".indexOf(file.get("type")) < 0 )
			{
				// Keeps a non-digit first character and pads to six characters. Example: "A12345"
				// becomes "A00001" and "123456" becomes "000001". An empty running value makes
				// substring throw.
				if(!M.numeric(file.get("running").substring(0,1)))
				{
					file.set("running",(file.get("running").substring(0,1)+"00001"));
				}
				else
				{
					file.set("running","000001");
				}
			}

			// ret holds only the outcome of the last update, so an empty file returns false.
			ret = file.update();
		}

		return ret;
	}







}
