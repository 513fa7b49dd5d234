/*
 * Deletes rows of the addpremium file in unwpost for a policy. It removes either every row whose
 * policyNo matches, or the one row keyed by policy number plus insured ID. execute picks the mode
 * from the parameter type and turns any thrown exception into a Result with code -1.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;

public class DeleteAddPremiumFile implements Task
{
	public Result execute(Object param)
	{
		Result r=null;

		try
		{
			// Accepts a plain String holding only the policy number, or a String array that
			// CheckParam.checkStringArray accepts with size 2; anything else returns -1 before the
			// file is opened.
			if(!(param instanceof String) && !CheckParam.checkStringArray(param, 2))
				return new Result("Invalid Parameter", -1);

			if(param instanceof String)
			{
				deleteAllAddPremiumFile((String)param);
			}else
			{
				String[] paraArr = (String[])param;
				deleteAddPremiumFile(paraArr[0], paraArr[1]);
			}
			r=new Result("OK", 0);
		}catch(Exception e)
		{
			r=new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void deleteAllAddPremiumFile(String policyNo) throws Exception
	{
		Mrecord r = CFile.opens("addpremium@unwpost");

		if ((r!=null) && (r.lastError()==0)) {
			// Deletes from wherever great(policyNo) lands and stops at the first row whose
			// policyNo differs under M.cmps, so rows of other policies are left alone; if nothing
			// matches, nothing is deleted and the result is still OK.
			for (boolean s = r.great(policyNo); s ; s = r.next() ) {
				if (M.cmps(r.get("policyNo"),policyNo) != 0) {
					break;
				}

				if(!r.delete())
					throw new Exception("Delete Fail Filename addpremium Error No. : "+r.lastError());
			}
			r.close();
		}else
			throw new Exception("Open Fail Addpremium");
	}

	public void deleteAddPremiumFile(String policyNo, String insuredIDNO) throws Exception
	{
		Mrecord r = CFile.opens("addpremium@unwpost");

		if ((r!=null) && (r.lastError()==0)) {
			// The key is policyNo and insuredIDNO joined with no separator; a missing row is not
			// an error.
			if (r.equal(policyNo + insuredIDNO))
				if(!r.delete())
					throw new Exception("Delete Fail Filename addpremium Error No. : "+r.lastError());
			r.close();
		}else
			throw new Exception("Open Fail Addpremium");
	}

}
