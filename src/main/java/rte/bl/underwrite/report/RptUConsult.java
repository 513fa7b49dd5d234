/*
 * Returns, for one branch and one policy date, the application number, full name and underwriter
 * of each matching record in the underwriting application file.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

/**
 * get uw consult report<br>
 * 
 * input  : Branch, Business date<br>
 * output : List<br>
 *	- String[] <br>
 *	 - Application No (String)<br>
 *   - Full Name  (String)<br>
 *   - Underwriter (String)<br>
 */

public class RptUConsult extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param,0);
	}
	public Object result(Object param) throws Exception
	{
		String[] pa =(String[]) param;
		String branch = pa[0];
		String asOfDate = pa[1];
		Vector result = new Vector();
		Mrecord frecord = CFile.opens("appln8888@cunderwrite");
		frecord.start(4);
		// Index 4 is positioned at the first key equal to asOfDate. The scan stops at the first
		// record whose policyDate differs, so only that date's run of records is read. If there
		// are none, the result is an empty Vector.
		for (boolean go=frecord.equal(asOfDate); go; go = frecord.next())
		{
			if (frecord.get("policyDate").compareTo(asOfDate) !=0)
				break;
			if (branch.compareTo(frecord.get("branch")) == 0 )
			{
				result.add(new String[]{frecord.get("applicationNo"),
					UNW.getFullName(frecord.copy()),
					frecord.get("underwriter")});
			}		
		}	
		return result;
	}
	
}
