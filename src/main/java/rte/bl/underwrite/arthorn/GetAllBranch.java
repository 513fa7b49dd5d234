/*
 * Returns every carebranch record as raw bytes in index-2 order, wrapped in a Result with code 0,
 * or the message with -2 or -3.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetAllBranch implements Task
{
	public Result execute(Object param)
	{
		Vector outData = null;
		Result rte = null;
				
		try
		{
	  		Vector brRc = getAllBranch();
		  	rte = new Result(brRc, 0);
		} 
		catch (ClassCastException e) 
		{ rte = new Result(e.getMessage(), -2); } 

		catch (Exception e) 
		{ rte = new Result(e.getMessage(), -3); }

		return rte;
	}

 	//--------------------------------------------
 	Vector getAllBranch() throws Exception
    {
		Mrecord brFile = CFile.opens("cunderwrite", "carebranch");
		Vector vrc = new Vector();
		
		brFile.start(2);
		//---------------
		
		boolean flag = brFile.first();
		while (flag)
		{
			// Each element holds the bytes of a copy of the current row.
			vrc.addElement(brFile.copy().getBytes());
			flag = brFile.next();
		}
		return vrc;
 	}
 	
}
