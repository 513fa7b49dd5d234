/*
 * Marks a duplicate-policy letter as printed. execute takes a String array of register number,
 * policy-print flag and status, opens duppolicyletter and passes the values to alreadyPrintPolicy.
 * The Boolean outcome is returned with code 0 when the record was updated and 2 when the register
 * number was not found; exceptions give -1.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteAlreadyPrintPolicy implements Task
{
 	Mrecord dpletter;
	boolean flag;

	public Result execute(Object obj)
	{
		System.out.println("============== AlreadyPrintPolicy ===============");
		if ( !(obj instanceof String[]) )
			return new Result(M.stou("Parameter not correct !!"), -1);
	
		String[] param = (String[])obj;
		
		try
		{
			dpletter	= CFile.opens("duppolicyletter@unwduplicatedpolicy");
		
			// 1.<T> registerNo,policyPrint,dupPolicyStatus
		flag = alreadyPrintPolicy((String)param[0],(String)param[1],(String)param[2]);
		System.out.println("flag = "+flag);
		if (flag)
			return new Result(new Boolean(flag), 0);
		else
			return new Result(new Boolean(flag), 2);
		}
		catch ( Exception e)
			{ return new Result(e.getMessage(), -1);}
		
		}
		
/* =================== alreadyPrintPolicy ===========================================
Input 	: registerNo, policyPrint, dupPolicyStatus
Execute	: alreadyPrintPolicy = update dupPolicyStatus, policyPrint, totalPrint='Y',dupPolicyStatusDate=today
Return 	: true = updated / false = registerNo not found
==============================================================*/		
	public boolean alreadyPrintPolicy(String registerNo,String policyPrint,String status)
			throws Exception
			{
			// The status and policyPrint take the given values, the status date becomes today, and
			// totalPrint is always set to 'Y'. These are the same fields that the skip test reads
			// when GetTotalDupPolicyByFile builds its report rows.
			if (dpletter.equal(registerNo))
			{
				dpletter.set("dupPolicyStatus", status);
				dpletter.set("policyPrint",policyPrint);
				dpletter.set("totalPrint","Y");
				dpletter.set("dupPolicyStatusDate",DateInfo.sysDate());
				dpletter.update();
				return true;
			}
			else
			{
				return false;
			}
		}
	
}
