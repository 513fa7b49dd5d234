/*
 * Deletes oldpolicy rows in unwpost, either for a whole policy (String parameter) or for one
 * policy and reference-policy pair (two-element String array). Errors from opening or deleting
 * come back as a Result with code -1 and the exception's message.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;

public class DeleteOldPolicyFile implements Task
{
	public Result execute(Object param)
	{
		Result r=null;

		try
		{
			if(!(param instanceof String) && !CheckParam.checkStringArray(param, 2))
				return new Result("Invalid Parameter", -1);

			if(param instanceof String)
			{
				deleteAllOldPolicyFile((String)param);
			}else
			{
				String[] paraArr = (String[])param;
				deleteOldPolicyFile(paraArr[0], paraArr[1]);
			}
			r=new Result("OK", 0);
		}catch(Exception e)
		{
			r=new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void deleteAllOldPolicyFile(String policyNo) throws Exception
	{
		Mrecord r = CFile.opens("oldpolicy@unwpost");

		if ((r!=null) && (r.lastError()==0)) {
			// Deletes each row from where great(policyNo) lands until a row's policyNo compares
			// unequal under M.cmps; no match deletes nothing and still returns OK.
			for (boolean s = r.great(policyNo); s ; s = r.next() ) {
				if (M.cmps(r.get("policyNo"),policyNo) != 0) {
					break;
				}

				if(!r.delete())
					throw new Exception("Delete Fail Filename oldpolicy Error No. : "+r.lastError());
			}
			r.close();
		}else
			throw new Exception("Open Fail Oldpolicy");
	}

	public void deleteOldPolicyFile(String policyNo, String refPolicyNo) throws Exception
	{
		Mrecord r = CFile.opens("oldpolicy@unwpost");

		if ((r!=null) && (r.lastError()==0)) {
			// The exact key is policyNo followed by refPolicyNo, with no separator.
			if (r.equal(policyNo + refPolicyNo))
				if(!r.delete())
					throw new Exception("Delete Fail Filename oldpolicy Error No. : "+r.lastError());
			r.close();
		}else
			throw new Exception("Open Fail Oldpolicy");
	}

}
