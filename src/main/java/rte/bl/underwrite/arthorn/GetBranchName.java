/*
 * Looks up a branch name in carebranch from a short name, taken from the parameter's toString.
 * Returns it with code 0, or the message with -2 or -3.
 */
package rte.bl.underwrite.arthorn;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetBranchName implements Task
{
	public Result execute(Object param)
	{
		Object outData = null;
		Result rte = null;
		
		try
		{
	  		String info = getBranchName(param.toString());
		  	rte = new Result(info, 0);
		} 
		catch (ClassCastException e) 
		{ rte = new Result(e.getMessage(), -2); } 

		catch (Exception e) 
		{ rte = new Result(e.getMessage(), -3); }

		return rte;
	}

 	String getBranchName(String shortName) throws Exception
    {
    	// look up by the primary key first, then by index 1

		Mrecord brFile = CFile.opens("cunderwrite", "carebranch");
		
		if (  brFile.equal(shortName) )
			return brFile.get("branchName");
		else 
		{
		    // start(1) switches the index only for the second try, and an empty string comes back
		    // when neither lookup matches.
		    brFile.start(1);
		    
			if (  brFile.equal(shortName) )
				return brFile.get("branchName");
		}
 		return "";
	}	
}
