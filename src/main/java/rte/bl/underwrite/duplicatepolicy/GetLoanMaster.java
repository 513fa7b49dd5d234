/*
 * Looks up a policy's loan amount and loan date for a task caller by trying three loan master
 * files in turn. execute checks that the parameter is a String, opens the three files into fields,
 * and then calls startSearch, which reads from the first file whose key matches the policy. Any
 * exception from opening or reading becomes a -1 result carrying its message.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetLoanMaster  implements Task
{

	Mrecord loan, iloan, wloan;
	String policyNo;
	String[] result = null;
	
	/**
	 * execute method<br>
	 * Parameter : String policyNo
	 */
	public Result execute(Object obj)
	{
		if ( !(obj instanceof String) )
			return new Result(M.stou("Parameter must be String "), -1);
	
		policyNo = (String)obj;
			
		try
		{
		loan	= CFile.opens("loanordord@mstpolicy");
		iloan  	= CFile.opens("loanindind@mstpolicy");
		wloan   = CFile.opens("loanwhlwhl@mstpolicy");
		
		result = startSearch(policyNo);
		System.out.println(" ### end of startUpdate ### ");

		}
		catch ( Exception e)
			{ return new Result(e.getMessage(), -1);}

				
		if ( result == null)
			return new Result("Not foud !", 2);
			
		return new Result(result, 0);
		
	}
	
	public String[] startSearch(String policy)
	{
		// Index 0 holds the date and index 1 the amount. The defaults of eight and nine zeros are
		// returned unchanged when no file matches, so an unknown policy gives zeros rather than an
		// error.
		String[] loanValues = new String[2];
		loanValues[1] = "000000000";
		loanValues[0] = "00000000";
		
		// The order loan, iloan, wloan sets precedence: a policy present in several files takes
		// its values from the first match only. The amount goes through M.setlen with 9, matching
		// the nine-character default.
		if (loan.equal(policy))
		{
			loanValues[1] = M.setlen(loan.get("loanAmount"),9);
			loanValues[0] = loan.get("loanDate");
		}
		else if (iloan.equal(policy))
		{
			loanValues[1] = M.setlen(iloan.get("loanAmount"),9);
			loanValues[0] = iloan.get("loanDate");
		}
		else if (wloan.equal(policy))
			{
				loanValues[1] = M.setlen(wloan.get("loanAmount"),9);
				loanValues[0] = wloan.get("loanDate");
			}
			
		return loanValues;
		
	}
	
	
	// ======= end class ========
	
	}
