/*
 * Deletes the record with a given code from the hospital and hospitalrequest tables of
 * cunderwrite, removing it from whichever of the two holds the key. deleteRecord opens both tables
 * and requires both to open cleanly and to succeed on start(0) before any lookup. It returns true
 * once at least one table had the key, and throws otherwise. execute maps that outcome to a
 * Result, with thrown messages returned under code -1.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

//*******************************************************************************
//	FILE NAME				: DelHospital.java
//=================================================================
public class DelHospital implements Task
{
	/**
	 * Both handles are reopened on every deleteRecord call.
	 */
	Mrecord fileHp,fileHpq;
	
	public Result execute(Object ob)
	{
		if(!(ob instanceof String))
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		
		Result result = null;
		boolean isDeleted = false;
		String hstCode = (String)ob;
		System.out.println(hstCode);
		try
		{
			isDeleted = deleteRecord(hstCode);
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
		fileHp = CFile.opens("hospital@cunderwrite");	
		fileHpq = CFile.opens("hospitalrequest@cunderwrite");
		if (fileHp != null && fileHp.lastError()==0 )
		{
  		if(fileHp.start(0))
  		{
  			// The request table's open and start checks reuse the hospital table's messages, so
  			// the message alone does not show which table failed.
  			if(fileHpq != null && fileHpq.lastError()==0 )
  			{
  				if(fileHpq.start(0))
		  		{
		  			fileHp.start(0);
			  		fileHpq.start(0);
			  		// Each branch calls equal again for its own test. For example, a key held only
			  		// in hospital fails this test on hospitalrequest, then the next branch finds
			  		// it again in hospital and deletes it only there.
			  		if(fileHp.equal(key) && fileHpq.equal(key))
			  		{
							fileHp.delete();
							fileHpq.delete();
							boolean isDel = true;
							fileHp.close();
							fileHpq.close();
							
							return isDel;	  			
			  		}
			  		else if(fileHp.equal(key) && !(fileHpq.equal(key)))
			  		{
			  			fileHp.delete();
			  			boolean isDel = true;
							fileHp.close();
							fileHpq.close();
			  			return isDel;
			  		}
			  		else if(!(fileHp.equal(key)) && fileHpq.equal(key))
			  		{
			  			fileHpq.delete();
			  			boolean isDel = true;
							fileHp.close();
			  			fileHpq.close();
			  			return isDel;
			  		}
			  		else
			  			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00c5\u00ba"));
		  		}
		  		else
		  			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a4\u00d5\u00c2\u00ec\u00b7\u00d5\u00e8\u00a8\u00d0\u00a4\u00e9\u00b9\u00cb\u00d2"));
  			}
  			else
  				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));	
  		}
  		else
  			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a4\u00d5\u00c2\u00ec\u00b7\u00d5\u00e8\u00a8\u00d0\u00a4\u00e9\u00b9\u00cb\u00d2"));
		}	
		else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));	
	} 
}
