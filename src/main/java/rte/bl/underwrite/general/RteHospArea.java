/*
 * Searches the area table of unwtable for province rows and returns each match in a Vector as a
 * four-string array. execute rejects a non-String parameter with status -1. It sends a
 * two-character numeric parameter to searchByCode on key 0 and anything else to searchByName on
 * key 1, where "000" lists every row. A non-empty result gives status 1 and an empty one status 0.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

public class RteHospArea implements Task
{

	Mrecord fileArea;

	public Result execute(Object ob)
	{
		Result rs = null;
		if(!(ob instanceof String))
		{
			rs = new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
			return rs;
		}

		Vector matchList = new Vector();

		String param = (String)ob;

		try
		{
			// Example: "05" is numeric with length 2, so it is matched by code; "5", "005" and
			// "000" go to searchByName.
			if(M.numeric(param) && (param.length()==2))
				matchList = searchByCode(param);
			else
				matchList = searchByName(param);

		}
		catch(Exception ex)
		{
			rs = new Result(ex.getMessage(),-1);
		}
		if(matchList.size() != 0 )
		{
			rs = new Result(matchList,1);
		}
		else
		{
			rs = new Result(matchList,0);

		}

		return rs;

	}


	Vector searchByCode(String keyCode) throws Exception
	{

		Vector retArray = new Vector();

		fileArea = Masic.opens("area@unwtable");

		if(fileArea == null || fileArea.lastError() != 0)
			throw new Exception(M.stou("Can not open file"));

		// start chooses the index that the following equal, first and next calls use; key 0 is
		// matched against the province code.
		if(!fileArea.start(0))
			throw new Exception(M.stou("Can not start key 0"));
		try
		{
			fileArea.start(0);
			if(fileArea.equal(keyCode))
				retArray.addElement(getElementMatch(fileArea.copy()));

			return retArray;
		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}

	}

	Vector searchByName(String keyName) throws Exception
	{
		Vector retArray = new Vector();

		fileArea = Masic.opens("area@unwtable");

		if(fileArea == null || fileArea.lastError() != 0)
			throw new Exception(M.stou("Can not open file"));

		if(!fileArea.start(1))
			throw new Exception(M.stou("Can not start key 1"));
		try
		{
			fileArea.start(1);
			// The literal "000" asks for every row in key-1 order instead of an exact match on the
			// name.
			if(keyName.compareTo("000") == 0)
			{
				for(boolean b = fileArea.first(); b; b = fileArea.next())
					retArray.addElement(getElementMatch(fileArea.copy()));
			}
			else
			{
				if(fileArea.equal(keyName))
					retArray.addElement(getElementMatch(fileArea.copy()));
			}
			return retArray;

		}
		catch(Exception ex)
		{
			throw new Exception(ex.getMessage());
		}
	}
	
	/**
	 * Maps a record to provinceCode, areaGroup, provinceName and invAreaGroup in that order. A
	 * null provinceCode throws, and the search methods rethrow it with the same message.
	 */
	String[] getElementMatch(Record r) throws Exception
	{

		String[] el = new String[4];
		
		el[0] = r.get("provinceCode");
		el[1] = r.get("areaGroup");	
		el[2] = r.get("provinceName");
		el[3] = r.get("invAreaGroup");	
		
		if(el[0] == null)
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a8\u00d1\u00a7\u00cb\u00c7\u00d1\u00b4\u00b5\u00d2\u00c1\u00e2\u00a4\u00e9\u00b4\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));

		return el;	


	}

}
