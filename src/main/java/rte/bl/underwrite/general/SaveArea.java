/*
 * Saves one province row of the area table in cunderwrite. execute expects a Vector whose first
 * element is a String array: province code, group value, province name, an update flag and a flag
 * choosing invAreaGroup over areaGroup. It checks the first five entries, calls setFile, and wraps
 * the boolean as "true"/1 or "false"/0, or as the error message with -1. setFile opens fileArea,
 * and execute closes it afterwards on success or failure whenever the field is set.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SaveArea implements Task
{
	Mrecord fileArea;

	public Result execute(Object ob)
	{
		Result rs = null;

		int count = 0;
		try
		{
			Vector v = (Vector)ob;
			String[] s = (String[])v.elementAt(0);
			
			// Indexing s[0] to s[4] needs at least five entries. A shorter array, or an argument
			// that is not a Vector of String arrays, raises a runtime exception that the catch
			// turns into a -1 Result with that exception's message.
			if(!(s[0] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

			else if(!(s[1] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7 \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

			else if(!(s[2] instanceof String))	
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

			else if(!(s[3] instanceof String))	
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

			else if(!(s[4] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			
				
			boolean b=this.setFile(v);		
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
		if(fileArea != null)
			fileArea.close();

		return rs;

	}


	boolean setFile(Vector m) throws Exception
	{

		int count=0;

		 fileArea = CFile.opens("area@cunderwrite");

		if(fileArea == null || fileArea.lastError() != 0)
			throw new Exception(M.stou("Can not open file"));

		fileArea.start(0);

		// Only the first element of the Vector is used, because count stays 0.
		if(m.size()!=0)
		{
			
			String[] s = (String[])m.elementAt(count);
			// s[3] "true" requires an existing code and updates it, and "false" requires an absent
			// code and inserts it. Example: code "10" present with s[3] "false" throws the third
			// branch, and any flag other than "true" or "false" falls to the final else.
			if(fileArea.equal(s[0]) && s[3].compareTo("true")==0)
			{
				fileArea.set("provinceCode",s[0]);
				fileArea.set("provinceName",s[2]);
				// s[4] "true" writes s[1] to invAreaGroup and anything else writes it to
				// areaGroup, so the other group field keeps the value the update read.
				if(s[4].compareTo("true") != 0 )
					fileArea.set("areaGroup",s[1]);
				else 
					fileArea.set("invAreaGroup",s[1]);
				fileArea.update();
				// Success is judged from lastError after the call, not from the return value of
				// update; insert below is checked the same way.
				if(fileArea.lastError() != 0)
					return false;

			}
			else if(!fileArea.equal(s[0]) && s[3].compareTo("false")==0)
			{
				fileArea.set("provinceCode",s[0]);
				fileArea.set("provinceName",s[2]);
				if(s[4].compareTo("true") != 0 )
					fileArea.set("areaGroup",s[1]);
				else 
					fileArea.set("invAreaGroup",s[1]);
				fileArea.insert();
				if(fileArea.lastError() != 0)
					return false;
			}
			else if(fileArea.equal(s[0]) && s[3].compareTo("false")==0)
			{
				throw new Exception(M.stou("\u00c1\u00d5\u00e2\u00a4\u00e9\u00b4\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00e1\u00c5\u00e9\u00c7\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9"));
			}
			else
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e2\u00a4\u00e9\u00b4\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00e1\u00a1\u00e9\u00e4\u00a2"));


		}
		else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e4\u00bf\u00c5\u00ec\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00e1\u00a1\u00e9\u00e4\u00a2"));
		// Returns true when no exception was thrown and update or insert reported no error.
		return true;


	}






}
