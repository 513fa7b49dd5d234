/*
 * Deletes one investigation record for a policy. It tries the key that starts with "S" first, and
 * the key that starts with "P" only when no "S" record exists.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class DeleteInvestigationFile implements Task
{
	public Result execute(Object param)
	{
		Result r=null;

		try
		{
			String[] paraArr = (String[])param;
			deleteInvestigationFile(paraArr[0], paraArr[1]);

			r=new Result("OK", 0);
		}catch(Exception e)
		{
			r=new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void deleteInvestigationFile(String policyType,
										String policyNo) throws Exception
	{
		Mrecord r = CFile.opens("investigation@unwinvestigation");

		if ((r!=null) && (r.lastError()==0)) {
			// Keys are a letter, the policy type, one space and the policy number; for example,
			// type "A" and policy "123" give "SA 123" and then "PA 123". At most one record is
			// deleted per call.
			if (r.equal("S"+policyType+" "+policyNo)) {
				if(!r.delete())
					throw new Exception("Delete Fail Filename investigation Error No. : "+r.lastError());
			} else if (r.equal("P"+policyType+" "+policyNo)) {
				if(!r.delete())
					throw new Exception("Delete Fail Filename investigation Error No. : "+r.lastError());
			}
			r.close();
		}else
			throw new Exception("Open Fail Investigation");
	}

}
