/*
 * Upserts rows into the companycode@cunderwrite file. Each Vector element is a String array of at
 * least five fields, keyed by its first two fields concatenated. A matching record has life, term
 * and accident rewritten and is updated; otherwise a new record also gets its key fields and is
 * inserted. execute maps the returned flag to status 1 or 0, or -1 on an exception, and always
 * carries the empty res string.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class RteReinsCompany implements Task
{

	Vector rows;
	Mrecord recom;
	String res ="";
	public RteReinsCompany()
	{
	}

	public Result execute(Object o)
	{
		Result r = null;
		try
		{
			rows = (Vector)o;
			boolean isSucc = insertJob();
			if(isSucc)
			{
				r = new Result(res,1);
			}
			else
			{
				r = new Result(res,0);
			}
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(), -1);
		}


		return r;
	}

	boolean insertJob() throws Exception
	{
		boolean insert = false;
		recom = Masic.opens("companycode@cunderwrite");
		if(recom == null || recom.lastError() !=0)
			throw new Exception(M.stou("File not found !!"));

		// insert is overwritten on every row, so the returned flag reflects only the last row's
		// update or insert; an empty Vector returns false.
		for(int i=0; i<rows.size(); i++)
		{
			String[] h = (String[])rows.elementAt(i);
			if(recom.equal(h[0]+h[1]))
			{
				System.out.println("result to update == "+recom.get("reference")+recom.get("companyCode")+" "+h[0]+" "+h[1]+" "+h[2]+" "+h[3]+" "+h[4]);
				setValue(h, true);
				if(recom.update())
					insert = true;
				else
					insert = false;
			}
			else
			{
				setValue(h, false);
				if(recom.insert())
					insert = true;
				else
					insert = false;
			}
		}
		recom.close();
		return insert;
	}

	void setValue(String[] h, boolean chkUpdate)
	{
			// Key fields are written only for a new record, because an update keeps the record
			// that equal positioned on.
			if(!chkUpdate)
			{
				recom.set("reference",h[0]);
				recom.set("companyCode",h[1]);
			}
			recom.set("life",h[2]);
			recom.set("term",h[3]);
			recom.set("accident",h[4]);
			// reserve is reset to "0" on both the update and insert paths.
			recom.set("reserve", "0");
	}




}
