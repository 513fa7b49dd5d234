/*
 * Records a void-rider endorsement for one underwriting job from seven string parameters passed to
 * TaskUsr.execute. insertEndorsedVoidRiderJob checks seven cunderwrite tables, including the ubook
 * table for the current year. It then sets the job's postunderwrt status to VOIDABLE_RIDER without
 * condition and writes an unwjobprocess row and an endorsed row. Next come a ubookYYYY row and a
 * bookpool row, both under one new book number. A bookremark row and a second postcomment row are
 * written only when the premium check passes. Every step runs in order, and the first exception
 * stops the steps after it; execute reports that exception as a -1 Result.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.BookremarkBean;
import layout.bean.cunderwrite.BookremarkRecord;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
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

/**
 * Holds the caller and the shared cunderwrite helpers; user is replaced in execute and is also the
 * user passed to GetEndorsedNumber.
 */
public class InsertEndorsedVoidRiderJob implements TaskUsr {
	UserInfo              user;
    CunderwriteCenter     cunCenter;
    SelectUnwjobprocessCunderwrite    selUnwjob;
    SelectPostcommentCunderwrite      selPostcom;

    public InsertEndorsedVoidRiderJob() {
    	this.user    = UserInfo.getInstance();
    	this.cunCenter  = new CunderwriteCenter();
    	this.selUnwjob  = new SelectUnwjobprocessCunderwrite();
    	this.selPostcom = new SelectPostcommentCunderwrite();
    }	
	/**
	 * Returns Result("OK", 0) on success, or -1 with the message when validation or any database
	 * step fails.
	 */
	public Result execute(UserInfo user, Object param) {
		this.user = user;
    	Result  result = null;
        try {
    		// Seven values are required, in the order employeeID, policyNo, receiveDate, jobID,
    		// premium, branch and section.
    		if (!CheckParam.checkStringArray(param, 7))
    			return new Result("Invalid Parameter", -1);
    			
            String[] values = (String[])param;
        	
			insertEndorsedVoidRiderJob(values[0],values[1],values[2],values[3],values[4],values[5],values[6]);
			
			result = new Result("OK", 0);
        }
        catch (Exception e) {
            result = new Result(e.getMessage(), -1); 		      	
        }
    	return result;
	}
	/**
	 * premium controls the refund remark and the second comment, while branch fills branch,
	 * portBranch and yymm on the ubook row, and section fills its section.
	 */
	public void insertEndorsedVoidRiderJob(String employeeID,
	  								 String policyNo,
	  								 String receiveDate,
	  								 String jobID,
	  								 String premium,
	  								 String branch,
	  								 String section
	  								 )
	   	throws Exception {
	   	
	   	String      sysdate;
	   	String      letterNo;
	   	String      endorsedNo;
	   	String      bookNo;
	   	String      seqno,rdate;
	   	PostunderwrtBean         postBean;
	   	Record           post;
	   	Record           unwjob;
	   	Record           endorsed;
        Record           ubook;
        Record           bookpool;
        Record           bookremark;
        Record 			 postcom;
	   	
	   	// The first four characters of sysdate select the year-specific ubook table and fill the
	   	// yyyy fields, so all of these use the same year.
	   	sysdate = DateInfo.sysDate();
	   	
	   	if(!DBFactory.isExist("postunderwrt",  	  "cunderwrite"))
		   throw new Exception("Open Fail Postunderwrt");		   
        if(!DBFactory.isExist("unwjobprocess", 	  "cunderwrite"))
		   throw new Exception("Open Fail Unwjobprocess");		   
        if(!DBFactory.isExist("endorsed", 	  	  "cunderwrite"))
		   throw new Exception("Open Fail Endorsed");		   
        if(!DBFactory.isExist("postcomment", 	  "cunderwrite"))
		   throw new Exception("Open Fail Postcomment");		   
		// The table name is built from the current year, so a year whose table does not exist
		// fails here before any write.
		if(!DBFactory.isExist("ubook"+sysdate.substring(0,4), "cunderwrite"))
		   throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));		  
		if(!DBFactory.isExist("bookpool",         "cunderwrite"))
		   throw new Exception("Open Fail Bookpool");		   
		if(!DBFactory.isExist("bookremark",       "cunderwrite"))
		   throw new Exception("Open Fail Bookremark");		

		post = cunCenter.getPostunderwrtRecordByJobNo(this.user, employeeID,policyNo, receiveDate, jobID);

		if(post == null)
			throw new Exception("Get Fail Postunderwrt");
		
		// Captured before the status change so that updatePostunderwrt receives both the old and
		// the new bean.
		postBean  = PostunderwrtRecord.getPostunderwrtBean(post);
	   	
		letterNo   = "00000";
		// A single book number is shared by the unwjobprocess remark and the ubook and bookpool
		// rows, and by the bookremark row when that is written.
		bookNo     = BookNumber.getBookNumber();
		// A permanent endorsement number, taken from GetEndorsedNumber with the current user.
		endorsedNo = GetEndorsedNumber.getEndorsed(user);
		
		// Unlike the repeat job, the status is changed whether or not the job is concluded.
		post.set("postStatus", StatusID.VOIDABLE_RIDER);
		post.set("postStatusDate", sysdate);
		
		try{
			cunCenter.updatePostunderwrt(this.user, postBean, PostunderwrtRecord.getPostunderwrtBean(post));
		}catch(Exception e){
			throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());		   	
		}
	   	
		// Sequence comes from the last unwjobprocess row for the job, or from "00" when there is
		// none; the new row takes M.inc of it.
		seqno = "00";
		XTempList xtmpUnwjob = selUnwjob.selectByJobNo(post.get("policyNo"), post.get("receiveDate"), post.get("jobNo") );
		if (xtmpUnwjob.last())
		    seqno = xtmpUnwjob.get("seqNo");
		
	   	unwjob = UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance());
		unwjob.set(' ');
		unwjob.set("referenceNo",post.get("policyNo"));
		unwjob.set("receiveDate",post.get("receiveDate"));
		unwjob.set("jobNo",      post.get("jobNo"));
		unwjob.set("seqNo",      M.inc(seqno));
		// The process ID is PRINT_ENDORSEMENT here as well, although the postunderwrt status is
		// VOIDABLE_RIDER.
		unwjob.set("processNo",  ProcessID.PRINT_ENDORSEMENT);
		unwjob.set("sendDate",   sysdate);
		unwjob.set("psReceiveDate",M.clears('0',8));
		unwjob.set("returnDate", M.clears('0',8));
		// The remark joins the endorsement number, a converted Thai label and the book number, so
		// the job history points to both documents.
		unwjob.set("remark",     endorsedNo + M.stou(" หนังสือ ")+bookNo);

		try{
			cunCenter.insertUnwjobprocess(this.user, UnwjobprocessRecord.getUnwjobprocessBean(unwjob));
		}catch(Exception e){
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());		   	
		}
	
		endorsed = EndorsedRecord.getRecord(EndorsedBean.newInstance());
		endorsed.set(' ');
		endorsed.set("policyNo",  post.get("policyNo"));
		endorsed.set("endorseNo", endorsedNo);
		endorsed.set("endorseType", "V");
		endorsed.set("endorseDate",sysdate);
		endorsed.set("status",     "Y");
		// No request date is supplied for this type, so eight '0' characters are stored.
		endorsed.set("requestDate",M.clears('0',8));
		endorsed.set("receiveDate",post.get("receiveDate"));
		endorsed.set("jobNo",      post.get("jobNo"));
		endorsed.set("seqNo",      unwjob.get("seqNo"));

		try{
			cunCenter.insertEndorsed(this.user, EndorsedRecord.getEndorsedBean(endorsed));
		}catch(Exception e){
			throw new Exception("Insert Fail Filename endorsed Error No. : "+e.getMessage());		   	
		}
		
		// The ubook row ties the book to the job through receiveDate, jobNo and seqNo copied from
		// the unwjobprocess row written above.
		ubook = UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance());
		ubook.set(' ');
		ubook.set("bookNo",      bookNo);
		ubook.set("bookType",    "18");
		ubook.set("section",     section);
		ubook.set("referenceNo", post.get("policyNo"));
		ubook.set("preName",     post.get("preName"));
		ubook.set("firstName",   post.get("firstName"));
		ubook.set("lastName",    post.get("lastName"));
		ubook.set("sendDate",    M.clears('0',8));
		ubook.set("employeeID",  employeeID);
		ubook.set("insuredType", "N");
		ubook.set("yymm",        branch);
		ubook.set("receiveDate", unwjob.get("receiveDate"));
		ubook.set("jobNo",       unwjob.get("jobNo"));
		ubook.set("seqNo",       unwjob.get("seqNo"));
		ubook.set("status",      "P");
		ubook.set("branch",      branch);
		ubook.set("portBranch",  branch);
		
		try {
			// Passes the same four-character year that the existence check used, so the insert
			// goes to the table that was verified.
			cunCenter.insertUbookYYYY(this.user, sysdate.substring(0,4),
			                           UbookYYYYRecord.getUbookYYYYBean(ubook));
		}catch(Exception e){
			throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+e.getMessage());		   	
		}

		bookpool = BookpoolRecord.getRecord(BookpoolBean.newInstance());
		bookpool.set(' ');
		bookpool.set("yyyy",         sysdate.substring(0,4));
		bookpool.set("bookNo",       bookNo);
		// Copies the ubook sendDate, which is eight '0' characters at this point.
		bookpool.set("sendDocDate",  ubook.get("sendDate"));
		bookpool.set("receiveDocDate",M.clears('0',8));
		bookpool.set("employeeID",   employeeID);
		bookpool.set("printStatus",  "N");

		try{
			cunCenter.insertBookpool(this.user, BookpoolRecord.getBookpoolBean(bookpool));
		}catch(Exception e){
			throw new Exception("Insert Fail Filename bookpool Error No. : "+e.getMessage());		   	
		}

		// Runs only when M.itis(premium,'0') is false; the same test guards the second comment at
		// the end, so both records are written or neither is.
		if (!M.itis(premium,'0')) {	
			bookremark = BookremarkRecord.getRecord(BookremarkBean.newInstance());
			bookremark.set(' ');
			bookremark.set("yyyy",     sysdate.substring(0,4));
			bookremark.set("bookNo",   bookNo);
			bookremark.set("sequence", "1");
			// The remark text includes the premium twice, once through M.edits and once through
			// M.ntot, between fixed Thai phrases.
			bookremark.set("text",     M.stou("ให้สาขาดำเนินการจ่ายคืนเบี้ยประกันจำนวน ")+M.edits(premium) +
			                            M.stou(" บาท (")+M.ntot(premium)+M.stou("บาทถ้วน)"));
		
			try {
				cunCenter.insertBookremark(this.user, BookremarkRecord.getBookremarkBean(bookremark));
			}catch(Exception e){
				throw new Exception("Insert Fail Filename bookremark Error No. : "+e.getMessage());		   	
			}
		}
		
		// Daily comment sequence: continue with M.inc of the latest sequenceNo if that comment is
		// dated today, otherwise start at "0001"; with no earlier comments rdate stays sysdate,
		// giving M.inc("0000").
		seqno = "0000";
		rdate = sysdate;
		
		XTempList xtmpPostcom = selPostcom.selectByPolicyNo(policyNo);
		if (xtmpPostcom.last()) {	
			rdate = xtmpPostcom.get("recordDate");
			seqno = xtmpPostcom.get("sequenceNo");
		}
		
		if (rdate.equals(sysdate))
			seqno = M.inc(seqno);
		else 
			seqno = "0001";


		postcom = PostcommentRecord.getRecord(PostcommentBean.newInstance());
		postcom.set(' ');
		postcom.set("policyNo",    post.get("policyNo"));
		postcom.set("recordDate",  sysdate );
		postcom.set("sequenceNo",  seqno );
		postcom.set("receiveDate", post.get("receiveDate"));
		postcom.set("jobNo",       post.get("jobNo"));
		postcom.set("processID",   ProcessID.PRINT_ENDORSEMENT );
		postcom.set("detail",      M.stou("บอกล้างสัญญาแนบท้าย"));
		postcom.set("writeBy",     employeeID);
		
		try{
			cunCenter.insertPostcomment(this.user, PostcommentRecord.getPostcommentBean(postcom));
		}catch(Exception e){
			throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());		   	
		}
		
		// Reuses the first comment record, changing only sequenceNo and detail, so the second row
		// keeps the same policy, date, job and writer.
		if (!M.itis(premium,'0')) {
			// The sequence is passed through M.inc again so that the second row's key differs from
			// the row just inserted.
			seqno = M.inc(seqno);
			postcom.set("sequenceNo",  seqno );
			postcom.set("detail",      M.stou("จ่ายคืนเบี้ยประกันจำนวน ")+M.edits(premium) +
			                            M.stou(" บาท"));
								
	   			
			try{
				cunCenter.insertPostcomment(this.user, PostcommentRecord.getPostcommentBean(postcom));
			}catch(Exception e){
				throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());		   	
			}
		}
			   	
	}
}
