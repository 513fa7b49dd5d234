/*
 * Assigns a duplicate-policy case to an underwriter through the job distributor and records the
 * assignment. execute opens four files and creates a JobDistributor for postunderwrt with the
 * current user. distributeJob then builds a post record for job 21, writes the chosen underwriter
 * back into duppolicy and adds a job-process entry. A policy missing from duppolicy or
 * duppolicyletter yields "0000000" with code 0, so callers must test the value rather than the
 * code.
 */
package rte.bl.underwrite.duplicatepolicy;

import layout.underwrite.Rpostunderwrt;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.queue.JobDistributor;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RteDistributeDupPolicy implements Task
{
 	Mrecord dpletter, dppol, jobprocess, post;
	boolean flag;
	JobDistributor job;
/* =================== description =====================
	--------------------------------------------------
	Method :	execute 	
	Input Parameter :	policyNo
	Execute	:	select policyNo from duppolicy and duppolicyletter
	
				** if not found ** return "0000000"
				** if found policyNo ** 
					distribute post of job 21 to an underwriter,
					update duppolicy underwriter,
					insert into unwjobprocess
				return Underwriter
	Result :	Underwriter or "0000000"
	*/
	
	public Result execute(Object obj)
	{
		if ( !(obj instanceof String) )
			return new Result(M.stou("Parameter not correct !!"), -1);
	
		String policyNo = (String)obj;
		String result;

		try
		{
		dpletter 	= CFile.opens("duppolicyletter@unwduplicatedpolicy");
		dppol 		= CFile.opens("duppolicy@unwduplicatedpolicy");
		jobprocess 	= CFile.opens("unwjobprocess@unwjobprocess");
		post 		= CFile.opens("postunderwrt@unwpostunderwrite");

		job = new JobDistributor(manit.rte.UserInfo.getInstance(), "postunderwrt");
		System.out.println("new job distribute ......................success");
		result = distributeJob(policyNo);
			
		}
		catch ( Exception e)
			{ return new Result(e.getMessage(), -1);}
			
		return new Result(result,0);
	}

	public String distributeJob(String policyNo)
	throws Exception
	{
		Record recordPost = new Rpostunderwrt();

		// Both lookups use the same policy number and must both succeed. Otherwise no post,
		// underwriter or job-process record is written, and the zero string is returned.
		if (dppol.equal(policyNo) && dpletter.equal(policyNo))
		{
			recordPost.set('0');
			recordPost.set("policyNo",dppol.get("policyNo"));
			recordPost.set("preName",dppol.get("preName"));
			recordPost.set("firstName",dppol.get("firstName"));
			recordPost.set("lastName",dppol.get("lastName"));
			recordPost.set("typeOfPolicy",dppol.get("typeOfPolicy"));			
			recordPost.set("jobNo","21");
			recordPost.set("postStatus",StatusID.NEW_RECORD);
			recordPost.set("postStatusDate",DateInfo.sysDate());
			recordPost.set("receiveDate",DateInfo.sysDate());
			recordPost.set("letterNo",dpletter.get("iletterNo"));
			recordPost.set("sender",dpletter.get("sender"));
			
			System.out.println("distributing.......................");
			 // distributePost chooses the underwriter for job 21 from the post record, and its
			 // return value is stored as duppolicy's underwriter before the update. The same
			 // stored value is what distributeJob returns.
			 dppol.set("underwriter",job.distributePost("21",recordPost));
			System.out.println("after  distribute.......................");
			dppol.update();

			// The job-process entry references the policy as sequence 01, with the send and return
			// dates zero-filled and both receive dates set to today, and it is tagged with job 21
			// and ProcessID.GOT_DOCUMENT.
			jobprocess.set(' ');
			jobprocess.set("referenceNo",recordPost.get("policyNo"));
			jobprocess.set("sendDate","00000000");
			jobprocess.set("seqNo","01");
			jobprocess.set("receiveDate",DateInfo.sysDate());
			jobprocess.set("jobNo","21");
			jobprocess.set("returnDate","00000000");
			jobprocess.set("psReceiveDate",DateInfo.sysDate());
			jobprocess.set("processNo",ProcessID.GOT_DOCUMENT);
			jobprocess.insert();

			return dppol.get("underwriter");
		}
		else
			return "0000000";
		
	}

}
