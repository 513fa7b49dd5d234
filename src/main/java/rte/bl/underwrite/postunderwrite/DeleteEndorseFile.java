/*
 * Marks one endorsed record, keyed by request date followed by reference number, with status "N"
 * instead of removing it. A missing record is ignored, while a failure to open or update becomes a
 * Result with code -1.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class DeleteEndorseFile implements Task
{
	public Result execute(Object param)
	{
		Result r=null;

		try
		{
			// The parameter is not checked: a non-array or an array shorter than two throws, and
			// the catch turns that into a -1 Result.
			String[] paraArr = (String[])param;
			deleteEndorseFile(paraArr[0], paraArr[1]);

			r=new Result("OK", 0);
		}catch(Exception e)
		{
			r=new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void deleteEndorseFile(String requestDate, String referenceNo) throws Exception
	{
		Mrecord r = CFile.opens("endorsed@unwpostendorse");

		if ((r!=null) && (r.lastError()==0)) {
			if (r.equal(requestDate + referenceNo)) {
				r.set("status", "N");
				if(!r.update())
					throw new Exception("Update Fail Filename Endorsed Error No. : "+r.lastError());
			}
			r.close();
		}else
			throw new Exception("Open Fail Endorsed");
   }

}
