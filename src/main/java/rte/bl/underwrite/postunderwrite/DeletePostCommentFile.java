/*
 * Deletes one postcomment record keyed by policy type, policy number and reference number, joined
 * in that order. execute rejects anything CheckParam.checkStringArray does not accept with size 3,
 * and a missing record is not an error.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;

public class DeletePostCommentFile implements Task
{
	public Result execute(Object param)
	{
		Result r=null;

		try
		{
			if(!CheckParam.checkStringArray(param, 3))
				return new Result("Invalid Parameter", -1);

			String[] paraArr = (String[])param;
			deletePostCommentFile(paraArr[0], paraArr[1], paraArr[2]);

			r=new Result("OK", 0);
		}catch(Exception e)
		{
			r=new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void deletePostCommentFile(String policyType,
										String policyNo,
										String referenceNo) throws Exception
	{
		Mrecord r = CFile.opens("postcomment@unwpost");

		if ((r!=null) && (r.lastError()==0)) {
			if (r.equal(policyType + policyNo + referenceNo)) {
				if(!r.delete())
					throw new Exception("Delete Fail Filename postcomment Error No. : "+r.lastError());
			}
			r.close();
		}else
			throw new Exception("Open Fail Postcomment");
	}

}
