/*
 * Records an endorsement change on an underwriting job. execute unpacks a flag and 20 strings and
 * passes them to insertEndorsedAppJob. That method checks that every table it uses exists and
 * loads the job's postunderwrt record. It then writes, in order, a status update, an unwjobprocess
 * row, a consult row on approval, an endorsed row, an endorsedapp row, a ubook and bookpool pair
 * when a book is issued, and postcomment rows. Each failing write throws an Exception naming its
 * table, which execute turns into a -1 Result.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedappBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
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
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

public class InsertEndorsedAppJob implements TaskUsr
{
	/**
	 * Replaced by the caller's UserInfo in execute; a direct call to insertEndorsedAppJob without
	 * execute uses this default instance for every database call.
	 */
	UserInfo user = UserInfo.getInstance();

	public Result execute(UserInfo user, Object param)
	{
		// Set before the work starts so every cunderwrite call in insertEndorsedAppJob runs as
		// this caller.
		this.user = user;
		Result result = null;
		
		try {

			if (!CheckParam.checkObjectArray(param, 2))
				return new Result("Invalid Parameter", -1);

			Object[] obj = (Object[])param;
			boolean b=((Boolean)obj[0]).booleanValue();
			// obj[1] must hold at least 20 strings in the parameter order of insertEndorsedAppJob;
			// a shorter array or a wrong element type throws, and the catch below returns it as a
			// -1 Result.
			String[] str = (String[])obj[1];
			insertEndorsedAppJob(b,
					str[ 0],str[ 1],str[ 2],str[ 3],str[ 4],
					str[ 5],str[ 6],str[ 7],str[ 8],str[ 9],
					str[10],str[11],str[12],str[13],str[14],
					str[15],str[16],str[17],str[18],str[19]);
			result = new Result ("OK",0);
		}
		catch (Exception e) {
			result = new Result(e.getMessage(), -1); 
		}
		return result;
	}

	public void insertEndorsedAppJob(boolean justApprove,
			String employeeID, String policyNo, String receiveDate, String jobID, 
			String commanderID, String commanderName, String oldStatus, 
			String saveBy, String requestDate, String cause, 
			String causeOther1, String causeOther2, String enclosePolicy, String encloseEndorse, String other, 
			String ownbra, String section, String getCause1, String getCause2, String getEnclose
			) throws Exception {

		// sysdate is used for every date written here, and its first four characters choose the
		// ubook table; for example, a value starting 2024 targets ubook2024.
		String sysdate = DateInfo.sysDate();
		// Stays 000000 when justApprove is true, because a book number is drawn only for issued
		// books.
		String bookNo = "000000";
		String letterNo = "00000";
		
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
		SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
		
		// Every table is checked before anything is written, so a missing table fails the call
		// with no rows inserted.
		if (!DBFactory.isExist("postunderwrt", "cunderwrite"))
			throw new Exception ("Open Fail Postunderwrt");
		if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
			throw new Exception ("Open Fail Unwjobprocess");
		if (!DBFactory.isExist("consult", "cunderwrite"))
			throw new Exception ("Open Fail Consult");
		if (!DBFactory.isExist("endorsed", "cunderwrite"))
			throw new Exception ("Open Fail Endorsed");
		if (!DBFactory.isExist("endorsedapp", "cunderwrite"))
			throw new Exception ("Open Fail Endorsedapp");
		if (!DBFactory.isExist("postcomment", "cunderwrite"))
			throw new Exception ("Open Fail Postcomment");
		if (!DBFactory.isExist("ubook"+sysdate.substring(0, 4), "cunderwrite"))
			throw new Exception ("Open Fail Ubook"+sysdate.substring(0, 4));
		if (!DBFactory.isExist("bookpool", "cunderwrite"))
			throw new Exception ("Open Fail Bookpool");
		
		PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(
				user,employeeID, policyNo, receiveDate, jobID);
		// Every later step copies policy, receive date, job number and names from postBean, so a
		// missing job stops here.
		if (postBean == null)
			throw new Exception ("Get Fail Postunderwrt");

		// new book number only when a book is issued
		if (!justApprove)
			bookNo = BookNumber.getBookNumber();
		
		// must get new number
		String endorsedNo = GetEndorsedNumber.getEndorsed(user);

		// job not yet concluded
		if (!UnderwrtJob.isConclude(postBean.getPostStatus ())) {
			
			// update postunderwrt
			PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(
					PostunderwrtRecord.getRecord(postBean));
			// Approval moves the job to PROPOSAL; issuing a book moves it to PRINT_ENDORSEMENT.
			// Concluded jobs keep their status.
			postBean_new.setPostStatus(justApprove ? 
					StatusID.PROPOSAL : 
						StatusID.PRINT_ENDORSEMENT);
			postBean_new.setPostStatusDate(sysdate);
			
			try { 
				// The old bean identifies the row to update; afterwards postBean is rebuilt from
				// the new record so later steps read the updated status.
				cunderwrite.updatePostunderwrt(user,postBean, postBean_new);
				// update postBean
				postBean = PostunderwrtRecord.getPostunderwrtBean(
						PostunderwrtRecord.getRecord(postBean_new));
			}
			catch (Exception e) {
				throw new Exception ("Update Fail Filename postunderwrt Error No. : " +e.getMessage());
			}
		}
		
		// get seqNo
		String seqno = "00";
		// Reads the job's process rows and keeps the seqNo of the last row in the run that matches
		// policy, receive date and job number. With no matching first row, seqno stays 00.
		XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(),postBean.getReceiveDate(),postBean.getJobNo());
		if (xpc.first() && 
				M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
				xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
				xpc.get("jobNo"		 ).equals(postBean.getJobNo())) {
			do {
				seqno = xpc.get("seqNo");
			} while (xpc.next() && 
					M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
					xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
					xpc.get("jobNo"		 ).equals(postBean.getJobNo()));
		}
		
		// insert unwjobprocess
		UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
		
		pcBean.setReferenceNo	(postBean.getPolicyNo());
		pcBean.setReceiveDate	(postBean.getReceiveDate());
		pcBean.setJobNo		 	(postBean.getJobNo());
		// The new seqNo is derived with M.inc from the last one found; the consult, endorsed and
		// ubook rows reuse it to point at this process step.
		pcBean.setSeqNo		 	(M.inc(seqno));
		pcBean.setProcessNo	 	(ProcessID.PRINT_ENDORSEMENT);
		// On approval the send date is the filler from M.clears('0', 8); otherwise it is today.
		pcBean.setSendDate	 	(justApprove ? M.clears('0', 8) : sysdate);
		pcBean.setPsReceiveDate	(M.clears('0', 8));
		pcBean.setReturnDate 	(M.clears('0', 8));
		// The remark carries the endorsement number, and it also carries the book number only when
		// a book is issued.
		if (justApprove)
			pcBean.setRemark	(endorsedNo);
		else
			pcBean.setRemark	(endorsedNo+" หนังสือ "+bookNo);
		
		try {
			cunderwrite.insertUnwjobprocess(user,pcBean);
		}
		catch (Exception e) {
			throw new Exception ("Insert Fail Filename unwjobprocess Error No. : " +e.getMessage());
		}

		// insert consult when approve
		if (justApprove) {
			ConsultBean csBean = ConsultBean.newInstance();
			
			csBean.setReferenceNo(postBean.getPolicyNo());
			csBean.setConsultDate(sysdate);
			csBean.setProcessNo	 (ProcessID.PRINT_ENDORSEMENT);
			csBean.setPreName	 (postBean.getPreName ());
			csBean.setFirstName	 (postBean.getFirstName ());
			csBean.setLastName	 (postBean.getLastName ());
			// The remark pairs the endorsement number with the caller's old status in parentheses,
			// for example E1 and A give E1(A).
			csBean.setRemark	 (endorsedNo+"("+oldStatus+")");
			csBean.setCommanderID(commanderID);
			csBean.setReceiveDate(postBean.getReceiveDate());
			csBean.setJobNo	     (postBean.getJobNo());
			csBean.setSeqNo	     (pcBean.getSeqNo());
			
			try {
				cunderwrite.insertConsult(user,csBean);
			}
			catch (Exception e) {
				throw new Exception ("Insert Fail Filename consult Error No. : " +e.getMessage());
			}
		}
		
		// insert endorsed
		EndorsedBean endBean = EndorsedBean.newInstance();
		
		endBean.setPolicyNo  (postBean.getPolicyNo ());
		endBean.setEndorseNo (endorsedNo);
		endBean.setEndorseType("A");
		endBean.setEndorseDate(sysdate);
		// Status is a single space when only approving and Y when a book is issued.
		endBean.setStatus	 (justApprove ? " " : "Y");
		endBean.setReceiveDate(postBean.getReceiveDate());
		endBean.setJobNo	 (postBean.getJobNo());
		endBean.setSeqNo	 (pcBean.getSeqNo());
		
		try {
			cunderwrite.insertEndorsed(user,endBean);
		}
		catch (Exception e) {
			throw new Exception ("Insert Fail Filename endorsed Error No. : " +e.getMessage());
		}
		
		// insert endorsedapp
		EndorsedappBean eappBean = EndorsedappBean.newInstance();
		
		eappBean.setPolicyNo  	(postBean.getPolicyNo());
		eappBean.setEndorseNo 	(endorsedNo);
		eappBean.setSaveBy		(saveBy);
		eappBean.setRequestDate	(requestDate);
		eappBean.setCause		(cause);
		eappBean.setCauseOther1	(causeOther1);
		eappBean.setCauseOther2	(causeOther2);
		eappBean.setEnclosePolicy(enclosePolicy);
		eappBean.setEncloseEndorse(encloseEndorse);
		eappBean.setOther		(other);
		
		try {
			cunderwrite.insertEndorsedapp(user,eappBean);
		}
		catch (Exception e) {
			throw new Exception ("Insert Fail Filename endorsedapp Error No. : " +e.getMessage());
		}

		// insert book when not just approving
		if (!justApprove) {
			UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
			
			ubkBean.setBookNo(bookNo);
			// Reads the first character, so an empty enclosePolicy throws
			// StringIndexOutOfBoundsException. Y selects book type 18 with the filler send date;
			// anything else selects type 28 sent today.
			if (eappBean.getEnclosePolicy().charAt(0) == 'Y') {
				ubkBean.setBookType	("18");
				ubkBean.setSendDate	(M.clears('0', 8));
			}
			else {
				ubkBean.setBookType	("28");
				ubkBean.setSendDate	(sysdate);
			}
			ubkBean.setSection 	(section);
			ubkBean.setReferenceNo	(postBean.getPolicyNo());
			ubkBean.setPreName		(postBean.getPreName());
			ubkBean.setFirstName	(postBean.getFirstName());
			ubkBean.setLastName		(postBean.getLastName());
			ubkBean.setEmployeeID	(employeeID);
			ubkBean.setInsuredType	("N");
			// ownbra fills yymm, branch and portBranch alike.
			ubkBean.setYymm			(ownbra);
			ubkBean.setReceiveDate	(pcBean.getReceiveDate());
			ubkBean.setJobNo		(pcBean.getJobNo());
			ubkBean.setSeqNo		(pcBean.getSeqNo());
			ubkBean.setStatus		("P");
			ubkBean.setBranch		(ownbra);
			ubkBean.setPortBranch	(ownbra);
			
			try {
				cunderwrite.insertUbookYYYY(user,sysdate.substring(0, 4),ubkBean);
			}
			catch (Exception e) {
				throw new Exception ("Insert Fail Filename ubookYYYY Error No. : " +e.getMessage());
			}

			BookpoolBean bpBean = BookpoolBean.newInstance();
		
			// The same four-character year prefix used for the ubook table name is stored here.
			bpBean.setYyyy			(sysdate.substring(0, 4));
			bpBean.setBookNo		(bookNo);
			// Copied from the ubook row so the pool's send date always agrees with the book's.
			bpBean.setSendDocDate	(ubkBean.getSendDate());
			bpBean.setReceiveDocDate(M.clears('0', 8));
			bpBean.setEmployeeID	(employeeID);
			bpBean.setPrintStatus	("N");
			
			try {
				cunderwrite.insertBookpool(user,bpBean);
			}
			catch (Exception e) {
				throw new Exception ("Insert Fail Filename bookpool Error No. : " +e.getMessage());
			}
		}

		// add to postcomment
		seqno = "0000";
		String rdate = sysdate;
		// Scans the postcomment rows for the policyNo parameter and keeps the record date and
		// sequence number of the last consecutive match.
		XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
		if (xuwc.first() && xuwc.get("policyNo").equals(policyNo)) {
			do {
				rdate = xuwc.get("recordDate");
				seqno = xuwc.get("sequenceNo");
			} while (xuwc.next() && xuwc.get("policyNo").equals(policyNo));
		}

		// When the last matching row is from today, numbering continues from its sequence through
		// M.inc. When there are no rows, rdate is still sysdate, so M.inc is applied to 0000. A
		// last row from an earlier day restarts the sequence at 0001.
		seqno = rdate.equals(sysdate) ? M.inc(seqno) : "0001";

		// The first row holds fixed Thai text. The same bean is then reused, and only the sequence
		// number and detail change for each later row.
		PostcommentBean uwcBean = PostcommentBean.newInstance();
		uwcBean.setPolicyNo		(postBean.getPolicyNo());
		uwcBean.setRecordDate	(sysdate);
		uwcBean.setSequenceNo	(seqno);
		uwcBean.setReceiveDate	(postBean.getReceiveDate());
		uwcBean.setJobNo		(postBean.getJobNo());
		uwcBean.setProcessID	(ProcessID.PRINT_ENDORSEMENT);	
		uwcBean.setDetail	 	("เปลี่ยนคำขอ");
		uwcBean.setWriteBy		(employeeID);
		
		try {
			cunderwrite.insertPostcomment(user,uwcBean);
		}
		catch (Exception e) {
			throw new Exception ("Insert Fail Filename postcomment Error No. : " +e.getMessage());
		}

		// detail
		seqno = M.inc(seqno);
		uwcBean.setSequenceNo	(seqno);
		uwcBean.setDetail	 	("สาเหตุการบันทึก "+getCause1);
		
		try {
			cunderwrite.insertPostcomment(user,uwcBean);
		}
		catch (Exception e) {
			throw new Exception ("Insert Fail Filename postcomment Error No. : " +e.getMessage());
		}

		// detail
		if (getCause2.length () > 0) {
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo	(seqno);
			uwcBean.setDetail	 	(getCause2);
			
			try {
				cunderwrite.insertPostcomment(user,uwcBean);
			}
			catch (Exception e) {
				throw new Exception ("Insert Fail Filename postcomment Error No. : " +e.getMessage());
			}
		}

		// detail
		if (getEnclose.trim().length () > 0) {
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo	(seqno);
			uwcBean.setDetail	 	("เอกสารแนบ "+getEnclose);
			
			try {
				cunderwrite.insertPostcomment(user,uwcBean);
			}
			catch (Exception e) {
				throw new Exception ("Insert Fail Filename postcomment Error No. : " +e.getMessage());
			}
		}

		// detail
		if (justApprove) {
			// Only approvals add the row naming the commander by commanderName.
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo	(seqno);
			uwcBean.setDetail	 	("เสนอผู้บังคับบัญชา"+" ("+commanderName+")");
			
			try {
				cunderwrite.insertPostcomment(user,uwcBean);
			}
			catch (Exception e) {
				throw new Exception ("Insert Fail Filename postcomment Error No. : " +e.getMessage());
			}
		}

	}
}
