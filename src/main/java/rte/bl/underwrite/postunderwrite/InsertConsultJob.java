/*
 * Records a consultation step for an underwriting job together with its comment lines. execute
 * expects a two-element array: a String array of seven fields, whose seventh being exactly "Y"
 * means recommend, and a Vector of comment strings. insertConsultJob checks that five tables
 * exist, loads the postunderwrt row and moves its status unless it is concluded. It then inserts
 * one unwjobprocess row, one consult row, one commentconsult row per comment, and postcomment
 * rows. A non-empty comment Vector draws a consult number that ties the remark, consult and
 * commentconsult rows together; an empty one keeps "00000" and writes a single "No Comment"
 * postcomment.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.CommentconsultBean;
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
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

public class InsertConsultJob implements TaskUsr {

	/**
	 * Replaced by the caller's user at the start of execute.
	 */
	UserInfo user = UserInfo.getInstance();

	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result r = null;
		try {
			if( CheckParam.checkObjectArray(param, 2) == false ) {
				return new Result("Invalid Parameter", -1);
			}
			
			Object[] token = (Object[])param;
			
			// Only the outer length of 2 is checked; an inner array shorter than seven throws here
			// and is reported as status -1.
			String[] strToken = (String[])token[0];
			
			insertConsultJob(
				strToken[0], 
				strToken[1],
				strToken[2], 
				strToken[3],
				strToken[4],
				strToken[5],
				strToken[6].equals("Y"), 
				(Vector)token[1]);
			
			r = new Result("OK", 0);
		} catch(Exception e) {
			r = new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void insertConsultJob(
		String employeeID,
		String policyNo,
		String receiveDate,
		String jobNo,
		String processID,
		String commander,
		boolean isRecommend,
		Vector v) throws Exception {

		String consultNo = "00000";
		String sysdate = DateInfo.sysDate();

		if( DBFactory.isExist("postunderwrt", "cunderwrite") == false) {
			throw new Exception("Open Fail Postunderwrt");
		}
		if( DBFactory.isExist("unwjobprocess", "cunderwrite") == false) {
			throw new Exception("Open Fail Unwjobprocess");
		}
		if( DBFactory.isExist("consult", "cunderwrite") == false) {
			throw new Exception("Open Fail Consult");
		}
		if( DBFactory.isExist("commentconsult", "cunderwrite") == false) {
			throw new Exception("Open Fail Commentconsult");
		}
		if( DBFactory.isExist("postcomment", "cunderwrite") == false) {
			throw new Exception("Open Fail Postcomment");
		}

		CunderwriteCenter cunderwrite = new CunderwriteCenter();

		SelectUnwjobprocessCunderwrite selectUnwjob =
			new SelectUnwjobprocessCunderwrite();

		SelectPostcommentCunderwrite selectPostcomment =
			new SelectPostcommentCunderwrite();

		PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(
			user,
			employeeID, 
			policyNo, 
			receiveDate, 
			jobNo);

		if( postBean == null ) {
			throw new Exception("Get Fail Postunderwrt");
		}

		// A new consult number is drawn only when there are comments; otherwise "00000" stays and
		// is never stored in the consult or commentconsult rows.
		if( v.size() > 0 ) {
			consultNo = BookNumber.getConsultBook();
		}
		System.out.println("bookNo="+consultNo);
		// The update needs the old and new values, so updateBean is built from a record copy of
		// postBean. postBean is then rebuilt from updateBean so later steps see the new status:
		// WAITING without recommend, PROPOSAL with it, dated today.
		if( UnderwrtJob.isConclude(postBean.getPostStatus()) == false ) {
			PostunderwrtBean updateBean = PostunderwrtRecord.getPostunderwrtBean(
				PostunderwrtRecord.getRecord(postBean));
			updateBean.setPostStatus(
				isRecommend==false?StatusID.WAITING:StatusID.PROPOSAL);
			updateBean.setPostStatusDate(sysdate);
			cunderwrite.updatePostunderwrt(user, postBean, updateBean);
			postBean = PostunderwrtRecord.getPostunderwrtBean(
				PostunderwrtRecord.getRecord(updateBean));
		}

		// find the last process sequence number of this job
		String seqno = "00";
		// The policy number is passed with a trailing space; the loop compares the rows with it
		// by M.cmps.
		XTempList xpc = selectUnwjob.selectByJobNo(postBean.getPolicyNo() + " ",
			postBean.getReceiveDate(), postBean.getJobNo());
		// The first row's seqNo is taken as returned; later rows replace it only while their key
		// matches the job, so the last matching seqNo is used.
		if( xpc.first() ) {
			do {
				seqno = xpc.get("seqNo");
			} while (xpc.next() &&
			M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
			xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
			xpc.get("jobNo").equals(postBean.getJobNo()));
		}
		// *** UnwjobprocessBean ***
		UnwjobprocessBean unwjobBean = UnwjobprocessBean.newInstance();
		unwjobBean.setReferenceNo(postBean.getPolicyNo());
		unwjobBean.setReceiveDate(postBean.getReceiveDate());
		unwjobBean.setJobNo(postBean.getJobNo());
		unwjobBean.setSeqNo(M.inc(seqno));
		unwjobBean.setProcessNo(processID);
		
		// A recommended consult leaves the send date as zeros and fills the consult date;
		// otherwise both the send date and the consult return date are today.
		if( isRecommend == false ) {
			unwjobBean.setSendDate(sysdate);
		} else {
			unwjobBean.setSendDate(M.clears('0', 8));
		}
		unwjobBean.setPsReceiveDate(M.clears('0', 8));
		unwjobBean.setReturnDate(M.clears('0', 8));
		if( v.size() > 0 ) {
			unwjobBean.setRemark(M.stou ("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23 ") + consultNo);
		}
		cunderwrite.insertUnwjobprocess(user, unwjobBean);

		ConsultBean consultBean = ConsultBean.newInstance();
		consultBean.setReferenceNo(postBean.getPolicyNo());
		if( isRecommend == false ) {
			consultBean.setReturnDate(sysdate);
		} else {
			consultBean.setConsultDate(sysdate);
		}
		consultBean.setProcessNo(processID);
		consultBean.setPreName(postBean.getPreName());
		consultBean.setFirstName(postBean.getFirstName());
		consultBean.setLastName(postBean.getLastName());
		if( v.size() > 0 ){
			consultBean.setRemark(consultNo);
			consultBean.setBookNo(consultNo);
		} else {
			// Without comments the remark is filled with spaces and no book number is set.
			consultBean.setRemark(M.clears(' ', 80));
		}
		if( isRecommend == true ) {
			consultBean.setCommanderID(commander);
		}
		consultBean.setReceiveDate(postBean.getReceiveDate());
		consultBean.setJobNo(postBean.getJobNo());
		consultBean.setSeqNo(unwjobBean.getSeqNo());
		cunderwrite.insertConsult(user, consultBean);

		if( v.size() > 0 ) {
			CommentconsultBean commentBean = CommentconsultBean.newInstance();
			commentBean.setPolicyNo(postBean.getPolicyNo());
			commentBean.setConsultNo(consultNo);
			commentBean.setRecordDate(sysdate);
			commentBean.setWriteBy(postBean.getEmployeeID());
			// One bean is reused for every comment, and only the line number and detail change;
			// count starts at 1, so the third comment is written with count 3.
			int count = 1;
			for(int i = 0; i < v.size(); i++, count++) {
				commentBean.setLineNo(M.setlen(M.itoc(count), 2));
				commentBean.setDetail((String)v.elementAt(i));
				cunderwrite.insertCommentconsult(user, commentBean);
			}
		}
		String sequenceNoConsult = "0000";
		String recordDate = sysdate;

		// last comment of this policy decides the next sequence number
		XTempList list = selectPostcomment.selectByPolicyNo(
			postBean.getPolicyNo());
		// Walks this policy's comments and keeps the record date and sequence number of the last
		// matching row.
		if( list.first() ) {
			do {
				recordDate = list.get("recordDate");
				sequenceNoConsult = list.get("sequenceNo");
			} while (list.next() && M.cmps(list.get("policyNo"),
			postBean.getPolicyNo()) == 0);
		}
		String sequenceNo = "0001";
		// Numbering continues only when the last comment was recorded today. If the last comment
		// is older or there are none, numbering restarts at "0001", because recordDate then
		// differs from sysdate or stays at its initial sysdate with sequence "0000".
		if( recordDate.equals(sysdate) ) {
			sequenceNo = M.inc(sequenceNoConsult);
		}
		PostcommentBean postcommentBean = PostcommentBean.newInstance();
		postcommentBean.setPolicyNo(postBean.getPolicyNo());
		postcommentBean.setRecordDate(sysdate);
		postcommentBean.setReceiveDate(postBean.getReceiveDate());
		postcommentBean.setJobNo(postBean.getJobNo());
		postcommentBean.setProcessID(processID);
		postcommentBean.setWriteBy(postBean.getEmployeeID());
		if( v.size() > 0 ){
			int count = 1;
			// Each comment line gets the next sequence number, so three comments after a "0001"
			// start take three consecutive numbers.
			for(int i = 0; i < v.size(); i++, count++) {
				postcommentBean.setSequenceNo(sequenceNo);
				postcommentBean.setDetail((String)v.elementAt(i));
				cunderwrite.insertPostcomment(user, postcommentBean);
				sequenceNo = M.inc(sequenceNo);
			}
		} else {
			// The "No Comment" row still takes a sequence number, so every consult leaves at least
			// one postcomment row.
			postcommentBean.setSequenceNo(sequenceNo);
			postcommentBean.setDetail("No Comment");
			cunderwrite.insertPostcomment(user, postcommentBean);
		}
	}

}
