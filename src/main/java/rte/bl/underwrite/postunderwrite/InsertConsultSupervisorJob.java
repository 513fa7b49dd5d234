/*
 * Passes a policy's underwriting job on to a supervisor. execute unpacks two string arrays and
 * calls insertConsultSupervisorJob. That method reads the postunderwrt record through
 * CunderwriteCenter and moves it to PROPOSAL status unless its status counts as concluded. It then
 * appends an unwjobprocess row with the next sequence, a consult row sharing that sequence, and
 * one postcomment row per non-blank text line. Every failure surfaces as an exception, which
 * execute turns into a -1 Result.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.ConsultBean;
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

public class InsertConsultSupervisorJob implements TaskUsr{
	/**
	 * Starts as UserInfo.getInstance() and is replaced by the caller's user in execute; every
	 * CunderwriteCenter call in insertConsultSupervisorJob passes this value.
	 */
	UserInfo user = UserInfo.getInstance();
	/**
	 * Constructor
	 */
	public InsertConsultSupervisorJob() {
	}
	/**
	 * Execute method from interface TaskUsr
	 *
	 * @param param Parameter from client program
	 * @return Result with "OK" and 0 on success, or the error message and -1
	 */
	public Result execute(UserInfo userInfo, Object param) {
		
		user = userInfo;
		
		Result ret = null;
		Object par = null;
		String[] aPar = null;
		String[] aText = null;
		
		try {
			// Element 0 must be a String[] of at least five keys and element 1 a String[] of
			// comment lines; a wrong type or a short array throws inside the try and becomes a -1
			// Result.
			if (!CheckParam.checkObjectArray(param, 2)) return new Result("Invalid Parameter",-1);
			
			Object[] arrayPar = (Object[]) param;
			
			aPar = (String[]) arrayPar[0];
			aText = (String[]) arrayPar[1];

			// aPar order is writeBy, policyNo, receiveDate, jobNo, commanderID.
			insertConsultSupervisorJob(aPar[0], aPar[1], aPar[2], aPar[3], aPar[4], aText);
			
			ret = new Result("OK", 0);
			
		} catch(Exception e) {
			

			// An exception built without a message gives a Result whose message is null.
			ret = new Result(e.getMessage(), -1);
		}
		return ret;
	}
	/**
	 * Sends the job to the supervisor: updates the post status, adds a job process,
	 * a consult record and the given comment lines.
	 */
	public void insertConsultSupervisorJob(
		String writeBy,
		String policyNo,
		String receiveDate,
		String jobNo,
		String commanderID,
		String[] aText
	) throws Exception {

		// Read once, so the status date, consult date and comment record dates all carry the same
		// day.
		String 	CURRENT_DATE		= DateInfo.sysDate();
		
		// Check tables exist
		if (!DBFactory.isExist("postunderwrt", "cunderwrite"			)) throw new Exception("Open Fail Postunderwrt");	
		if (!DBFactory.isExist("unwjobprocess", "cunderwrite"			)) throw new Exception("Open Fail Unwjobprocess");	
		if (!DBFactory.isExist("consult", "cunderwrite"	)) throw new Exception("Open Fail Consult");
		if (!DBFactory.isExist("postcomment", "cunderwrite"		)) throw new Exception("Open Fail Postcomment");
		
		CunderwriteCenter 				cUnderwriteCenter 		= new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite 	selectUnwjobprocess 	= new SelectUnwjobprocessCunderwrite();
		SelectPostcommentCunderwrite 	selectPostcomment 		= new SelectPostcommentCunderwrite();
		
	//Get Postunderwrt
		
		PostunderwrtBean postunderwrtBean = cUnderwriteCenter.getPostunderwrtByJobNo(user, writeBy, policyNo, receiveDate, jobNo); 
		if(postunderwrtBean==null) throw new Exception("Get Fail Postunderwrt");	
		
	//Update postunderwrt
		
		if(!UnderwrtJob.isConclude(postunderwrtBean.getPostStatus())){
			
			// The new bean is built from a record copy rather than by changing postunderwrtBean,
			// because updatePostunderwrt is given both the old and the new bean.
			PostunderwrtBean postunderwrtBeanNew = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postunderwrtBean));
			
			postunderwrtBeanNew.setPostStatus(StatusID.PROPOSAL);
			postunderwrtBeanNew.setPostStatusDate(CURRENT_DATE);
			cUnderwriteCenter.updatePostunderwrt(user, postunderwrtBean, postunderwrtBeanNew);
			// Later steps read keys and names from the updated values.
			postunderwrtBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postunderwrtBeanNew));
		}

	//Find last process sequence of the job

		String seqNo = "00";
		// The policy number is followed by one space in the key passed to selectByJobNo. The first
		// returned record is taken without a key check. The loop then keeps the seqNo of the last
		// consecutive record for this policy, receive date and job, and seqNo stays "00" when
		// nothing is returned.
		XTempList unwjobprocessRecords = selectUnwjobprocess.selectByJobNo(
											postunderwrtBean.getPolicyNo()+" ",
											postunderwrtBean.getReceiveDate(),
											postunderwrtBean.getJobNo());

		if(unwjobprocessRecords.first()){
			do{
				seqNo = unwjobprocessRecords.get("seqNo");
			}while(unwjobprocessRecords.next()				&&
				   M.cmps(unwjobprocessRecords.get("referenceNo"),postunderwrtBean.getPolicyNo()) == 0	&&
				   unwjobprocessRecords.get("receiveDate").equals(postunderwrtBean.getReceiveDate())&&
				   unwjobprocessRecords.get("jobNo").equals(postunderwrtBean.getJobNo()));
		}

	//Insert Unwjobprocess

		UnwjobprocessBean unwjobprocessBean = UnwjobprocessBean.newInstance();
		
		unwjobprocessBean.setReferenceNo(postunderwrtBean.getPolicyNo());
		unwjobprocessBean.setReceiveDate(postunderwrtBean.getReceiveDate());
		unwjobprocessBean.setJobNo(postunderwrtBean.getJobNo());
		unwjobprocessBean.setSeqNo(M.inc(seqNo));
		unwjobprocessBean.setProcessNo(ProcessID.PROPOSE_SUPERVISOR);
		// No send, receive or return date is recorded at this step; each is eight '0' characters.
		unwjobprocessBean.setSendDate(M.clears('0',8));
		unwjobprocessBean.setPsReceiveDate(M.clears('0',8));
		unwjobprocessBean.setReturnDate(M.clears('0',8));
		
		cUnderwriteCenter.insertUnwjobprocess(user, unwjobprocessBean);

	//Insert Consult

		ConsultBean consultBean = ConsultBean.newInstance();
		
		consultBean.setReferenceNo(postunderwrtBean.getPolicyNo());
		consultBean.setConsultDate(CURRENT_DATE);
		consultBean.setProcessNo(ProcessID.PROPOSE_SUPERVISOR);
		consultBean.setPreName(postunderwrtBean.getPreName());
		consultBean.setFirstName(postunderwrtBean.getFirstName());
		consultBean.setLastName(postunderwrtBean.getLastName());
		// The remark is eighty spaces.
		consultBean.setRemark(M.clears(' ',80));
		consultBean.setCommanderID(commanderID);
		consultBean.setReceiveDate(postunderwrtBean.getReceiveDate());
		consultBean.setJobNo(postunderwrtBean.getJobNo());
		// The consult row shares referenceNo, receiveDate, jobNo and seqNo with the process row
		// just inserted.
		consultBean.setSeqNo(unwjobprocessBean.getSeqNo());
		
		cUnderwriteCenter.insertConsult(user, consultBean);
		
	//Find last comment sequence of the policy
		
		String seqNoPostcomment =  "0000";
		// Defaults to today, so a policy with no comments continues from "0000" through M.inc
		// instead of taking the "0001" branch.
		String recordDate		= CURRENT_DATE;
		
		// The loop keeps the recordDate and sequenceNo of the last consecutive record for this
		// policy.
		XTempList postcommentRecords = selectPostcomment.selectByPolicyNo(postunderwrtBean.getPolicyNo());
		
		if(postcommentRecords.first()){
			do{
		    	recordDate = postcommentRecords.get("recordDate");
		    	seqNoPostcomment = postcommentRecords.get("sequenceNo");
			}while(postcommentRecords.next() && M.cmps(postcommentRecords.get("policyNo"), postunderwrtBean.getPolicyNo())==0);
		}
		     
		// Sequence restarts each day
		seqNoPostcomment = recordDate.equals(CURRENT_DATE)?M.inc(seqNoPostcomment):"0001";

	//Insert Postcomment

		PostcommentBean postcommentBean = PostcommentBean.newInstance();
		
		postcommentBean.setPolicyNo(postunderwrtBean.getPolicyNo());
		postcommentBean.setRecordDate(CURRENT_DATE);
		postcommentBean.setReceiveDate(postunderwrtBean.getReceiveDate());
		postcommentBean.setJobNo(postunderwrtBean.getJobNo());
		postcommentBean.setProcessID(ProcessID.PROPOSE_SUPERVISOR);
		// The comment writer is the postunderwrt employee ID. The writeBy argument is used only as
		// a lookup key.
		postcommentBean.setWriteBy(postunderwrtBean.getEmployeeID());
		
		// One bean is reused for every line. Each line that passes both blank checks takes the
		// current sequence and then advances it, so skipped lines consume no number.
		for(int i=0;i<aText.length;i++){
			if(!M.itis(aText[i],' ') && aText[i].trim().length()>0){
			    postcommentBean.setSequenceNo(seqNoPostcomment);
			    postcommentBean.setDetail(aText[i]);
				
				cUnderwriteCenter.insertPostcomment(user, postcommentBean);
				
				seqNoPostcomment = M.inc(seqNoPostcomment);
			}	
		}
	}
}
