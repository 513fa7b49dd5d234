/*
 * Closes a process step on a post-underwriting job through the bean-based data layer. execute
 * stores the caller's UserInfo, unpacks five key strings and an array of comment lines, and calls
 * insertEndProcessJob. That method checks that the three cunderwrite tables exist, loads the job
 * and appends an unwjobprocess row carrying the given process number. It also adds one postcomment
 * row per line that is not skipped. Unless the job's status already counts as concluded, it then
 * sets the status to PASSED or HAVE_A_PROBLEM.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

public class InsertEndProcessJob implements TaskUsr {
	/**
	 * Starts as UserInfo.getInstance() and is replaced in execute before any data call, because
	 * every CunderwriteCenter call below passes it.
	 */
	UserInfo user=UserInfo.getInstance();
	public Result execute(UserInfo user,Object argv){
		this.user = user;
		
		Result result = null;
		try {
			if (!CheckParam.checkObjectArray(argv, 2)) {
				return new Result("Invalid Parameter",-1);
			}

			Object[] obj = (Object[]) argv;
			String[] values = (String[]) obj[0];
			String[] details = (String[]) obj[1];

			// The argument order is employee ID, policy number, receive date, job ID, then process
			// number.
			this.insertEndProcessJob(values[0],values[1],values[2],values[3],values[4], details);

			return new Result("OK",0);
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
	}

	public void insertEndProcessJob(String employeeID,String policyNo,String receiveDate,String jobID,String processNo, String[] det)
		throws Exception{
		String sysdate = DateInfo.sysDate();

		if(!DBFactory.isExist("postunderwrt","cunderwrite"))
			throw new Exception("Open Fail Postunderwrt");

		if(!DBFactory.isExist("unwjobprocess","cunderwrite"))
			throw new Exception("Open Fail Unwjobprocess");

		if(!DBFactory.isExist("postcomment", "cunderwrite"))
			throw new Exception("Open Fail Postcomment");

		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
		SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
		
		PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(
			user, employeeID,policyNo,receiveDate,jobID);
		if(postBean==null)
			throw new Exception("Get Fail Postunderwrt");

		String seqno = "00";
		// Only the leading rows matching referenceNo, receiveDate and jobNo count; seqno ends as
		// the last such row's seqNo and stays "00" if the first row does not match.
		XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());
		if(xpc.first() 
			&& M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 
			&& xpc.get("receiveDate").equals(postBean.getReceiveDate())
			&& xpc.get("jobNo").equals(postBean.getJobNo())){
			do{
				seqno = xpc.get("seqNo");
			}while(xpc.next() 
				&& M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
				&& xpc.get("receiveDate").equals(postBean.getReceiveDate())
				&& xpc.get("jobNo").equals(postBean.getJobNo()));
		}
		
		UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
		pcBean.setReferenceNo(postBean.getPolicyNo());
		pcBean.setReceiveDate(postBean.getReceiveDate());
		pcBean.setJobNo(postBean.getJobNo());
		pcBean.setSeqNo(M.inc(seqno));
		pcBean.setProcessNo(processNo);
		pcBean.setSendDate(sysdate);
		pcBean.setPsReceiveDate(M.clears('0',8));
		pcBean.setReturnDate(M.clears('0',8));
		try{
			cunderwrite.insertUnwjobprocess(user, pcBean);
		}catch(Exception e){
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());
		}

		// Comment numbering depends on the record date. The scan keeps the recordDate and
		// sequenceNo of the last row for the policy. If that date is today, numbering continues
		// from it; otherwise it restarts at "0001". With no rows, rdate stays sysdate and seqno
		// stays "0000", so the first comment uses M.inc("0000").
		seqno = "0000";
		String rdate = sysdate;
		// This lookup uses the policyNo argument, while the rows written below use the policy
		// number from the loaded bean.
		XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
		if(xuwc.first() && xuwc.get("policyNo").equals(policyNo)){
			do{
				rdate = xuwc.get("recordDate");
				seqno = xuwc.get("sequenceNo");
			}while(xuwc.next() && xuwc.get("policyNo").equals(policyNo));
		}
		
		if(rdate.equals(sysdate))
			seqno =  M.inc(seqno);
		else
			seqno = "0001";	
		
		for(int i=0 ; i<det.length ; i++){
			// Lines for which M.itis(det[i],' ') holds are skipped and use up no sequence number.
			if(!M.itis(det[i],' ')){
				PostcommentBean uwcBean = PostcommentBean.newInstance();
				uwcBean.setPolicyNo(postBean.getPolicyNo());
				uwcBean.setRecordDate(sysdate);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setReceiveDate(postBean.getReceiveDate());
				uwcBean.setJobNo(postBean.getJobNo());
				uwcBean.setProcessID(processNo);
				uwcBean.setDetail(det[i]);
				uwcBean.setWriteBy(employeeID);
				try{
					cunderwrite.insertPostcomment(user, uwcBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
				}
				// Each written comment advances seqno, so comments from one call get consecutive
				// numbers under the same record date.
				seqno = M.inc(seqno);
			}
		}
		
		// A job whose status isConclude accepts keeps that status, even though the process and
		// comment rows above are still written.
		if(!UnderwrtJob.isConclude(postBean.getPostStatus())){
			// A copy is made through the record form and edited, so updatePostunderwrt receives
			// both the unchanged bean and the new values.
			PostunderwrtBean postBean_new =	PostunderwrtRecord.getPostunderwrtBean(
				PostunderwrtRecord.getRecord(postBean));
			// Any process number other than PASS_CHECK marks the job as having a problem.
			if(M.cmps(processNo,ProcessID.PASS_CHECK) == 0)
				postBean_new.setPostStatus(StatusID.PASSED);
			else
				postBean_new.setPostStatus(StatusID.HAVE_A_PROBLEM);
			postBean_new.setPostStatusDate(sysdate);
			try{
				cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
			}catch(Exception e){
				throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());
			}
		}
	}
}
