/*
 * Looks up area records in the area file and returns each hit as a four-string array in a Vector.
 * A two-digit numeric key is searched on key 0, anything else on key 1 by name. The status is 1
 * when something was found and 0 for an empty Vector. It is -1 for a non-String argument or any
 * exception.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchArea implements Task
{
	/**
	 * Reopened by each search method and closed in its finally block, so it holds no open file
	 * between calls.
	 */
	Mrecord fileArea;
	
	public SearchArea()	
	{
	}
	
	public Result execute(Object par)	
	{
		Result res = null;
		
		Object obj;
		
		if(!((Object) par instanceof String))
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
	
		Vector vdt = new Vector();
		
		try
		{
			obj = (String) par;
			
			String kuy = (String) obj;
			
			// a two-digit numeric key is a province code, anything else a name
			if(M.numeric(kuy) && kuy.length()==2)
				vdt = searchByCode(kuy);
			else
				vdt = searchByName(kuy);
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(),-1);
		}

		if(vdt.size()!=0)
			res = new Result(vdt,1);
		else
			res = new Result(vdt,0);

		return (res);
	}
	
	/**
	 * equal yields at most one record, so the Vector has zero or one entry. When start fails, the
	 * file is closed before the exception is thrown.
	 */
	Vector searchByCode(String kuy) throws Exception
	{
		Vector dt = new Vector();
		
		fileArea = CFile.opens("area@cunderwrite");
		
		if(fileArea!=null && fileArea.lastError()==0)
		{
			if(!fileArea.start(0))
			{
				fileArea.close();
				throw new Exception(M.stou("Can not start key 0"));
			}
			
			try
			{
				fileArea.start(0);
				
				if(fileArea.equal(kuy))
					dt.addElement(getElementMatch(fileArea.copy()));
			}catch(Exception e){throw new Exception(e.getMessage());}
			finally{fileArea.close();}
		}else throw new Exception(M.stou("Can not open file"));
		
		return(dt);
	}
	
	Vector searchByName(String kuy) throws Exception
	{
		Vector dt = new Vector();
		boolean rbool;
		
		fileArea = CFile.opens("area@cunderwrite");
		
		if(fileArea!=null && fileArea.lastError()==0)
		{
			
			if(!fileArea.start(1))
			{
				fileArea.close();
				throw new Exception(M.stou("Can not start key 1"));
			}
			
			try
			{
				fileArea.start(1);
				
				if(kuy.compareTo("000")==0)				// "000" lists every area
				{
					// Walks key 1 from first to last, so the listing follows key 1 order. A single
					// record with a null provinceCode aborts the whole listing.
					rbool = fileArea.first();
					while(rbool)
					{
						dt.addElement(getElementMatch(fileArea.copy()));
						
						rbool = fileArea.next();
					}
				}else{
				
					if(fileArea.equal(kuy))
						dt.addElement(getElementMatch(fileArea.copy()));
				
				}
				
			}catch(Exception e){throw new Exception(e.getMessage());}
			finally{fileArea.close();}
		}else throw new Exception(M.stou("Can not open file"));
		
		return(dt);
	}
	
	/**
	 * Elements are ordered provinceCode, areaGroup, provinceName, invAreaGroup. A null
	 * provinceCode is treated as a failed read.
	 */
	String[] getElementMatch(Record f) throws Exception
	{
		String[] als = new String[4];
		
		als[0]=f.get("provinceCode");
		als[1]=f.get("areaGroup");			
		als[2]=f.get("provinceName");
		als[3]=f.get("invAreaGroup");
				
		if(als[0]==null)
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a8\u00d1\u00a7\u00cb\u00c7\u00d1\u00b4\u00b5\u00d2\u00c1\u00e2\u00a4\u00e9\u00b4\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		
		return(als);
	}
	

}
