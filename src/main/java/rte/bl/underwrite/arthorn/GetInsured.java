/*
 * Fetches one careinsured record by the ID taken from the parameter's toString and returns its
 * bytes in a one-element Vector with code 0.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetInsured implements Task
{
	public Result execute(Object param)
	{
		Vector outData = null;
		Result rte = null;
		
		try
		{
	  		Vector insured = getInsured(param.toString());
	  		
	  		// A missing insured gives code 1 with a fixed message, which keeps it apart from the
	  		// -2 and -3 exception codes.
	  		if ( insured == null )
			  	rte = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c5\u00a2 \u00bb\u00aa\u00aa. \u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"), 1 );
	  		else
	  			rte = new Result(insured, 0);
		} 
		catch (ClassCastException e) 
		{ rte = new Result(e.getMessage(), -2); } 

		catch (Exception e) 
		{ rte = new Result(e.getMessage(), -3); }

		return rte;
	}

 	Vector getInsured(String id) throws Exception
    {

		Mrecord ciFile = CFile.opens("cunderwrite", "careinsured");
		
		Vector vrc = new Vector();
		
		// null, not an empty Vector, tells execute that no record matched.
		if ( ciFile.equal(id) )
		{
			vrc.addElement( ciFile.copy().getBytes() );	
			return vrc;
		}
		else 
			return null;
	}	
}
