/*
 * Records a repeat-endorsement step for one underwriting job, driven through TaskUsr.execute with
 * five string parameters. insertEndorsedRepeatJob first checks that the four cunderwrite tables
 * exist, then loads the job's postunderwrt record. It may move that record to the
 * print-endorsement status, then writes an unwjobprocess row, an endorsed row and a postcomment
 * row, in that order. The endorsed row reuses the sequence number just given to the unwjobprocess
 * row, so the two stay linked. Any failure is raised as an exception, which stops the later
 * writes, and execute turns it into a -1 Result.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

/**
 * Holds the caller and the cunderwrite data-access helpers that insertEndorsedRepeatJob uses for
 * every read and write.
 */
public class InsertEndorsedRepeatJob implements TaskUsr {
	/**
	 * Starts as UserInfo.getInstance(), but execute replaces it with the caller's user before any
	 * database work.
	 */
	UserInfo              user;
    CunderwriteCenter     cunCenter;
    SelectUnwjobprocessCunderwrite    selUnwjob;
    SelectPostcommentCunderwrite      selPostcom;

    public InsertEndorsedRepeatJob() {
    	this.user    = UserInfo.getInstance();
    	this.cunCenter  = new CunderwriteCenter();
    	this.selUnwjob  = new SelectUnwjobprocessCunderwrite();
    	this.selPostcom = new SelectPostcommentCunderwrite();
    }	
	/**
	 * Returns Result("OK", 0) on success, or -1 with the exception message when a parameter check,
	 * a lookup or a write fails.
	 */
	public Result execute(UserInfo user, Object param) {
		this.user = user;
    	Result  result = null;
        try {
    		// The array must hold the five values that are passed in order as employeeID,
    		// policyNo, receiveDate, jobID and requestDate.
    		if (!CheckParam.checkStringArray(param, 5))
    			return new Result("Invalid Parameter", -1);
    			
            String[] values = (String[])param;
        	
			insertEndorsedRepeatJob(values[0],values[1],values[2],values[3],values[4]);
            result = new Result("OK", 0);
        }
        catch (Exception e) {
            result = new Result(e.getMessage(), -1); 		      	
        }
    	return result;
	}
	/**
	 * Each step can throw, and a throw leaves the remaining inserts unrun; every date written is
	 * the single sysdate read at the start.
	 */
	public void insertEndorsedRepeatJob(String employeeID,
	  								 String policyNo,
	  								 String receiveDate,
	  								 String jobID,
	  								 String requestDate)
	   	throws Exception {
	   	
	   	String      sysdate;
	   	String      endorsedNo;
	   	String      seqno,rdate;
	   	PostunderwrtBean    postBean;
	   	Record      post;
	   	Record      unwjob;
	   	Record      endorsed;
	   	Record 		postcom;
	   	
	   	sysdate = DateInfo.sysDate();
	   	
	   	// All tables are checked before the first write, so a missing table aborts with nothing
	   	// changed.
	   	if(!DBFactory.isExist("postunderwrt", "cunderwrite"))
		   throw new Exception("Open Fail Postunderwrt");		   
        if(!DBFactory.isExist("unwjobprocess", "cunderwrite"))
		   throw new Exception("Open Fail Unwjobprocess");		   
        if(!DBFactory.isExist("endorsed", "cunderwrite"))
		   throw new Exception("Open Fail Endorsed");		   
        if(!DBFactory.isExist("postcomment", "cunderwrite"))
		   throw new Exception("Open Fail Postcomment");		  

		post = cunCenter.getPostunderwrtRecordByJobNo(this.user, employeeID, policyNo, receiveDate, jobID);
		
		if(post == null)
			throw new Exception("Get Fail Postunderwrt");
		
		// Taken before post is modified, so updatePostunderwrt later receives both the stored and
		// the changed version.
		postBean  = PostunderwrtRecord.getPostunderwrtBean(post);
	
		// A temporary endorsement number; it is written both as the unwjobprocess remark and as
		// the endorsed row's endorseNo.
		endorsedNo = BookNumber.getTempEndorseNumber();
		
		// A concluded job keeps its status; only an open job is moved to PRINT_ENDORSEMENT and
		// stamped with today's date.
		if (!UnderwrtJob.isConclude(post.get("postStatus"))) {
			post.set("postStatus", StatusID.PRINT_ENDORSEMENT);
			post.set("postStatusDate", sysdate);
			try{
				cunCenter.updatePostunderwrt(this.user, postBean,
	   				                         PostunderwrtRecord.getPostunderwrtBean(post));
			}catch(Exception e){
				throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());		   	
			}
		}
	   	
		// The last unwjobprocess row for this policy, receive date and job supplies the base
		// sequence; with no rows the base stays "00".
		seqno = "00";
		XTempList xtmpUnwjob = selUnwjob.selectByJobNo(post.get("policyNo"), post.get("receiveDate"), post.get("jobNo") );
		
		if (xtmpUnwjob.last())
			seqno = xtmpUnwjob.get("seqNo");
		
	   	unwjob = UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance());
		unwjob.set(' ');
		unwjob.set("referenceNo",post.get("policyNo"));
		unwjob.set("receiveDate",post.get("receiveDate"));
		unwjob.set("jobNo",      post.get("jobNo"));
		// The new row takes M.inc of that base, and the endorsed row below copies this same value.
		unwjob.set("seqNo",      M.inc(seqno));
		unwjob.set("processNo",  ProcessID.PRINT_ENDORSEMENT);
		unwjob.set("sendDate",   sysdate);
		// Date fields that are not yet known are filled with eight '0' characters.
		unwjob.set("psReceiveDate",M.clears('0',8));
		unwjob.set("returnDate", M.clears('0',8));
		unwjob.set("remark",     endorsedNo);
		
		try{
			cunCenter.insertUnwjobprocess(this.user, UnwjobprocessRecord.getUnwjobprocessBean(unwjob));
		}catch(Exception e){
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());		   	
		}
		
		endorsed = EndorsedRecord.getRecord(EndorsedBean.newInstance());
		endorsed.set(' ');
		endorsed.set("policyNo",  post.get("policyNo"));
		endorsed.set("endorseNo", endorsedNo);
		// The type code "R" and status "Y" are fixed for this task; requestDate is the only caller
		// value written here unchanged.
		endorsed.set("endorseType", "R");
		endorsed.set("endorseDate",sysdate);
		endorsed.set("status",     "Y");
		endorsed.set("requestDate",requestDate);
		endorsed.set("receiveDate",post.get("receiveDate"));
		endorsed.set("jobNo",      post.get("jobNo"));
		endorsed.set("seqNo",      unwjob.get("seqNo"));
		
		try{
			cunCenter.insertEndorsed(this.user, EndorsedRecord.getEndorsedBean(endorsed));
		}catch(Exception e){
			throw new Exception("Insert Fail Filename endorsed Error No. : "+e.getMessage());		   	
		}
		
		// The comment sequence restarts each day: if the latest comment for the policy is dated
		// today, M.inc of its sequenceNo is used, otherwise "0001". With no earlier comments,
		// rdate equals sysdate, so the result is M.inc("0000").
		seqno = "0000";
		rdate = sysdate;
		
		// Uses the policyNo parameter, while the written rows use post's policyNo.
		XTempList xtmpPostcom = selPostcom.selectByPolicyNo(policyNo);
		if (xtmpPostcom.last()) {	
			rdate = xtmpPostcom.get("recordDate");
			seqno = xtmpPostcom.get("sequenceNo");
		}
		
		if (rdate.equals(sysdate))
			seqno = M.inc(seqno);
		else 
			seqno = "0001";


		// The comment is keyed by policy, today's date and the sequence found above, and it
		// carries a fixed detail text converted through M.stou.
		postcom = PostcommentRecord.getRecord(PostcommentBean.newInstance());
		postcom.set(' ');
		postcom.set("policyNo",    post.get("policyNo"));
		postcom.set("recordDate",  sysdate );
		postcom.set("sequenceNo",  seqno );
		postcom.set("receiveDate", post.get("receiveDate"));
		postcom.set("jobNo",       post.get("jobNo"));
		postcom.set("processID",   ProcessID.PRINT_ENDORSEMENT );
		postcom.set("detail",      M.stou("อนุมัติทบทวนการรับประกัน"));
		postcom.set("writeBy",     employeeID);
		
		try{
			cunCenter.insertPostcomment(this.user, PostcommentRecord.getPostcommentBean(postcom));
		}catch(Exception e){
			throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());		   	
		}
			   			
	}
}
