/*
 * Looks up plan codes in tlfund@cunderwrite and returns the plan code, maximum amount, actual
 * amount and status of each one found. paramOK admits a string array checked by CheckParam for
 * three entries, and result passes it straight to checkTLFund.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class CheckTLFund extends Mrte {
	@Override
	public boolean paramOK(Object parm) { return CheckParam.checkStringArray(parm, 3); } 
	
	@Override
	public Object result(Object parm) throws Exception 
	{
		String[] code = (String[])parm;
		return checkTLFund(code);
	}

	public Vector checkTLFund(String[] code) throws Exception {
		Vector rv = new Vector() ;
		// code[0] to code[2] are read here before the loop, so the array needs at least three
		// entries.
		System.out.println(new StringBuffer().append("planCode [] : ").append(code[0]).append(" ").append(code[1]).append(" ").append(code[2]).toString());
		boolean bb;
		Mrecord illt = Masic.opens("tlfund@cunderwrite");

		int i=0;
		String st = "Show Fail !!";
		String[] str ;
		// A code missing from tlfund adds nothing, so the vector can hold fewer entries than
		// codes, and an entry's position does not show which code produced it.
		while ( i < code.length ) {
			bb = illt.equal(code[i]) ;
			if(bb) {
				// Each found code gets a new four-slot array filled in the order planCode,
				// maxAmount, actualAmount, status.
				str = new String[] {"","","","",} ;
				str[0] = (String) illt.get("planCode");
				str[1] = (String) illt.get("maxAmount");
				str[2] = (String) illt.get("actualAmount");
				str[3] = (String) illt.get("status");
				
				System.out.println(new StringBuffer().append("str : ").append(str[0]).append(" : ").append(str[1]).append(" : ").append(str[2]).append(" : ").append(str[3]).toString());
				rv.add(str) ;				
			}
			i++ ;
		}
		return rv ;
		
	}
}
