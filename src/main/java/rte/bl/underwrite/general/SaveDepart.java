/*
 * Saves one department row of the depart table in cunderwrite. The input is an Object array
 * holding a String array of code, name and reserve, plus a command string. Command "true" updates
 * an existing code and "false" inserts a new one. saveFileDep either returns true or throws, so
 * execute yields "true" with status 1 or the error message with -1.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SaveDepart implements Task
{

	public Result execute(Object ob)
	{
		Result rs = null;

		// The casts and the obs[1] index sit outside the try. A wrong argument type, or an array
		// shorter than two, throws out of execute instead of producing a -1 Result.
		Object[] obs = (Object[])ob;
		String[] s = (String[])obs[0];
		String command = (String)obs[1];

		int count = 0;
		try
		{
			// The values are already typed as String, so these instanceof tests fail only for null
			// entries.
			if(!(command instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

			else if(!(s[0] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

			else if(!(s[1] instanceof String))	
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			
			boolean b=this.saveFileDep(s,command);
			String r = "false";
			if(b)
				r = "true";
			if(b)
				rs = new Result(r,1);
			else
				rs = new Result(r,0);


		}
		catch(Exception ex)
		{
			rs = new Result(ex.getMessage(),-1);
		}

		return rs;

	}


	boolean  saveFileDep(String[] s,String command) throws Exception
	{

		int count=0;

		Mrecord file = CFile.opens("depart@cunderwrite");

		if(file == null || file.lastError() != 0)
			throw new Exception(M.stou("Can not open file"));

		file.start(0);

		// Code found with "true" updates and code absent with "false" inserts. Code absent with
		// "true" throws the first message, and every other case throws the last one, including a
		// found code with "false" or any other command.
		if(file.equal(s[0]) && command.compareTo("true")==0)
		{
			file.set("code",s[0]);
			file.set("departName",s[1]);
			// s[2] is read although execute checks only s[0] and s[1], so the array needs at least
			// three entries. A shorter one raises an exception that the catch reports with -1.
			file.set("reserve",s[2]);
			// The file is closed and true returned whatever update reports; the insert branch does
			// the same.
			file.update();
			file.close();
			return true;
			
		}
		else if(!file.equal(s[0]) && command.compareTo("false")==0)
		{
			file.set("code",s[0]);
			file.set("departName",s[1]);
			file.set("reserve",s[2]);
			file.insert();
			file.close();
			return true;
			
		}
		else if(!file.equal(s[0]) && command.compareTo("true")==0)
		{
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e2\u00a4\u00e9\u00b4\u00b9\u00d5\u00e9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e1\u00a1\u00e9\u00e4\u00a2\u00e4\u00b4\u00e9"));
		}
		else
			throw new Exception(M.stou("\u00e2\u00a4\u00e9\u00b4\u00b9\u00d5\u00e9\u00c1\u00d5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e1\u00c5\u00e9\u00c7"));

		
		

	}




}
