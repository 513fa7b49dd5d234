/*
 * Records a type K endorsement against an existing postunderwrt job, writing linked rows across
 * the cunderwrite tables. execute unpacks the task parameter and passes it to insertEndorsedKBJob,
 * turning any exception into a failed Result. insertEndorsedKBJob checks that each table it
 * touches exists and loads the job. It can then advance the job's status, and it appends a process
 * step, endorsed and endorsedkb rows, and one or two postcomment rows. When justApprove is true it
 * also files a consult row; otherwise it draws a book number and files ubook and bookpool rows,
 * plus missing and letterpool rows for job numbers 11, 26 and 27.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedkbBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.MissingBean;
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

public class InsertEndorsedKBJob implements TaskUsr {
	/**
	 * Starts as the shared instance, but execute replaces it with the caller's user before any
	 * data access; every CunderwriteCenter call below reads this field.
	 */
	UserInfo user = UserInfo.getInstance();

	/**
	 * Returns code 0 with "OK" on success, or code -1 with the exception's message on any failure,
	 * including a malformed parameter.
	 */
	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result = null;
		try {
			if (!CheckParam.checkObjectArray(param, 3))
				return new Result("Invalid Parameter", -1);

			// Expected layout: a Boolean approval flag, a String[] of at least fifteen values in
			// the same order as insertEndorsedKBJob's parameters from employeeID to requestDate,
			// and a String[] address; a wrong type or short array throws and is reported as -1.
			Object param2[] = (Object[]) param;
			boolean justApprove = ((Boolean) param2[0]).booleanValue();
			String values[] = (String[]) param2[1];
			String add[] = (String[]) param2[2];

			insertEndorsedKBJob(justApprove, values[0], values[1], values[2], values[3], values[4], values[5], values[6],
					values[7], values[8], values[9], values[10], values[11], values[12], values[13], values[14], add);

			result = new Result("OK", 0);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	public void insertEndorsedKBJob(boolean justApprove, String employeeID, String policyNo, String receiveDate,
			String jobID, String commanderID, String commanderName, String oldStatus, String enclosePol, String ownbra,
			String section, String KBPName, String KBFName, String KBLName, String saveBy, String requestDate,
			String add[]) throws Exception {

		// One value serves as the date on every written row; its first four characters also name
		// the ubook table and fill the yyyy key of bookpool and letterpool.
		String sysdate = DateInfo.sysDate();
		// These defaults are kept when no number is drawn; a non-approval run for a job other than
		// 11, 26 or 27 still stores the default letterNo in ubook.
		String bookNo = "000000";
		String letterNo = "00000";

		// All existence checks run before any read or write, so a missing table aborts the run
		// with nothing written.
		if (!DBFactory.isExist("postunderwrt", "cunderwrite"))
			throw new Exception("Open Fail Postunderwrt");

		if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
			throw new Exception("Open Fail Unwjobprocess");

		if (!DBFactory.isExist("consult", "cunderwrite"))
			throw new Exception("Open Fail Consult");

		if (!DBFactory.isExist("endorsed", "cunderwrite"))
			throw new Exception("Open Fail Endorsed");

		if (!DBFactory.isExist("endorsedkb", "cunderwrite"))
			throw new Exception("Open Fail Endorsedkb");

		if (!DBFactory.isExist("postcomment", "cunderwrite"))
			throw new Exception("Open Fail Postcomment");

		if (!DBFactory.isExist("ubook" + sysdate.substring(0, 4), "cunderwrite"))
			throw new Exception("Open Fail Ubook" + sysdate.substring(0, 4));

		if (!DBFactory.isExist("bookpool", "cunderwrite"))
			throw new Exception("Open Fail Bookpool");

		if (!DBFactory.isExist("letterpool", "cunderwrite"))
			throw new Exception("Open Fail Letterpool");

		if (!DBFactory.isExist("missing", "cunderwrite"))
			throw new Exception("Open Fail Missing");

		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
		SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();

		// Throws when no job matches this employee, policy, receive date and job number.
		PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user, employeeID, policyNo, receiveDate, jobID);
		if (postBean == null)
			throw new Exception("Get Fail Postunderwrt");

		// A book number is drawn only when not just approving, and a letter number only for job
		// numbers 11, 26 and 27.
		if (justApprove == false) {
			bookNo = BookNumber.getBookNumber();

			if (M.cmps(postBean.getJobNo(), "11") == 0 || M.cmps(postBean.getJobNo(), "26") == 0
					|| M.cmps(postBean.getJobNo(), "27") == 0)
				letterNo = BookNumber.getLetterNumber();
		}

		// Drawn in both modes, before any status change, and reused as the key of the endorsed and
		// endorsedkb rows.
		String endorsedNo = GetEndorsedNumber.getEndorsed(user);

		// A concluded job keeps its status; otherwise a copy is changed so updatePostunderwrt gets
		// both the old and new record, moving to PROPOSAL when just approving and
		// PRINT_ENDORSEMENT otherwise.
		if (!UnderwrtJob.isConclude(postBean.getPostStatus())) {
			PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean));

			postBean_new.setPostStatus(justApprove ? StatusID.PROPOSAL : StatusID.PRINT_ENDORSEMENT);
			postBean_new.setPostStatusDate(sysdate);
			try {
				cunderwrite.updatePostunderwrt(user, postBean, postBean_new);

				// postBean is rebuilt from the updated copy so the rows below are written from the
				// new state.
				postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean_new));
			} catch (Exception e) {
				throw new Exception("Update Fail Filename postunderwrt Error No. : " + e.getMessage());
			}
		}

		String seqno = "00";

		// last process sequence number recorded for this job
		XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(),
				postBean.getJobNo());
		// Walks the returned rows while they still match this policy, receive date and job number,
		// keeping the seqNo of the last one; with no rows seqno stays "00".
		if (xpc.first()) {
			while (M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
					&& xpc.get("receiveDate").equals(postBean.getReceiveDate())
					&& xpc.get("jobNo").equals(postBean.getJobNo())) {
				seqno = xpc.get("seqNo");
				if (!xpc.next())
					break;
			}
		}

		UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
		pcBean.setReferenceNo(postBean.getPolicyNo());
		pcBean.setReceiveDate(postBean.getReceiveDate());
		pcBean.setJobNo(postBean.getJobNo());
		// The step number comes from M.inc applied to the last seqNo found, and the consult,
		// endorsed and ubook rows copy it to link to this step.
		pcBean.setSeqNo(M.inc(seqno));
		pcBean.setProcessNo(ProcessID.PRINT_ENDORSEMENT);
		// The send date is today's only when a book is issued; approval-only runs store the
		// M.clears value instead.
		pcBean.setSendDate(justApprove ? M.clears('0', 8) : sysdate);
		pcBean.setPsReceiveDate(M.clears('0', 8));
		pcBean.setReturnDate(M.clears('0', 8));
		// The remark holds the endorsement number alone when approving; otherwise it adds the book
		// number, and also the letter number for jobs 11, 26 and 27.
		if (justApprove)
			pcBean.setRemark(endorsedNo);
		else if (M.cmps(postBean.getJobNo(), "11") == 0 || M.cmps(postBean.getJobNo(), "26") == 0
				|| M.cmps(postBean.getJobNo(), "27") == 0)
			pcBean.setRemark(endorsedNo + " หนังสือ " + bookNo + " จดหมาย " + letterNo);
		else
			pcBean.setRemark(endorsedNo + " หนังสือ " + bookNo);
		try {
			cunderwrite.insertUnwjobprocess(user, pcBean);
		} catch (Exception e) {
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage());
		}

		// The consult row is filed only in approval mode; its remark carries oldStatus in
		// parentheses and its bookNo field receives enclosePol.
		if (justApprove) {
			ConsultBean csBean = ConsultBean.newInstance();
			csBean.setReferenceNo(postBean.getPolicyNo());
			csBean.setConsultDate(sysdate);
			csBean.setProcessNo(ProcessID.PRINT_ENDORSEMENT);
			csBean.setPreName(postBean.getPreName());
			csBean.setFirstName(postBean.getFirstName());
			csBean.setLastName(postBean.getLastName());
			csBean.setRemark(endorsedNo + "(" + oldStatus + ")");
			csBean.setCommanderID(commanderID);
			csBean.setReceiveDate(postBean.getReceiveDate());
			csBean.setJobNo(postBean.getJobNo());
			csBean.setSeqNo(pcBean.getSeqNo());
			csBean.setBookNo(enclosePol);
			try {
				cunderwrite.insertConsult(user, csBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename consult Error No. : " + e.getMessage());
			}
		}

		// Status is a blank when only approving and Y otherwise.
		EndorsedBean endBean = EndorsedBean.newInstance();
		endBean.setPolicyNo(postBean.getPolicyNo());
		endBean.setEndorseNo(endorsedNo);
		endBean.setEndorseType("K");
		endBean.setEndorseDate(sysdate);
		endBean.setStatus(justApprove ? " " : "Y");
		endBean.setReceiveDate(postBean.getReceiveDate());
		endBean.setJobNo(postBean.getJobNo());
		endBean.setSeqNo(pcBean.getSeqNo());
		try {
			cunderwrite.insertEndorsed(user, endBean);
		} catch (Exception e) {
			throw new Exception("Insert Fail Filename endorsed Error No. : " + e.getMessage());
		}

		// Stores the new KB name parts with saveBy and requestDate under the same endorsement
		// number.
		EndorsedkbBean ekbBean = EndorsedkbBean.newInstance();
		ekbBean.setPolicyNo(postBean.getPolicyNo());
		ekbBean.setEndorseNo(endorsedNo);
		ekbBean.setSaveBy(saveBy);
		ekbBean.setRequestDate(requestDate);
		ekbBean.setPreName(KBPName);
		ekbBean.setFirstName(KBFName);
		ekbBean.setLastName(KBLName);
		try {
			cunderwrite.insertEndorsedkb(user, ekbBean);
		} catch (Exception e) {
			throw new Exception("Insert Fail Filename endorsedkb Error No. : " + e.getMessage());
		}

		// Book type is 29 with today's send date for jobs 11, 26 and 27, else 18 with no send date
		// when enclosePol starts with Y, else 30; an empty enclosePol throws at charAt and fails
		// the run.
		if (justApprove == false) {
			UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
			ubkBean.setBookNo(bookNo);
			if (M.cmps(postBean.getJobNo(), "11") == 0 || M.cmps(postBean.getJobNo(), "26") == 0
					|| M.cmps(postBean.getJobNo(), "27") == 0) {
				ubkBean.setBookType("29");
				ubkBean.setSendDate(sysdate);
			} else if (enclosePol.charAt(0) == 'Y') {
				ubkBean.setBookType("18");
				ubkBean.setSendDate(M.clears('0', 8));
			} else {
				ubkBean.setBookType("30");
				ubkBean.setSendDate(sysdate);
			}
			ubkBean.setLetterNo(letterNo);
			ubkBean.setSection(section);
			ubkBean.setReferenceNo(postBean.getPolicyNo());
			ubkBean.setPreName(postBean.getPreName());
			ubkBean.setFirstName(postBean.getFirstName());
			ubkBean.setLastName(postBean.getLastName());
			ubkBean.setEmployeeID(employeeID);
			ubkBean.setInsuredType("N");
			// ownbra is written to yymm, branch and portBranch alike.
			ubkBean.setYymm(ownbra);
			ubkBean.setReceiveDate(pcBean.getReceiveDate());
			ubkBean.setJobNo(pcBean.getJobNo());
			ubkBean.setSeqNo(pcBean.getSeqNo());
			ubkBean.setStatus("P");
			ubkBean.setBranch(ownbra);
			ubkBean.setPortBranch(ownbra);
			try {
				cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubkBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + e.getMessage());
			}
			BookpoolBean bpBean = BookpoolBean.newInstance();
			bpBean.setYyyy(sysdate.substring(0, 4));
			bpBean.setBookNo(bookNo);
			// Copies the ubook send date, so a type 18 book carries none here either.
			bpBean.setSendDocDate(ubkBean.getSendDate());
			bpBean.setReceiveDocDate(M.clears('0', 8));
			bpBean.setEmployeeID(employeeID);
			bpBean.setPrintStatus("N");
			try {
				cunderwrite.insertBookpool(user, bpBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename bookpool Error No. : " + e.getMessage());
			}
			// Missing and letterpool rows are only for jobs 11, 26 and 27; flagPaying is
			// upper-case N when enclosePol starts with Y and lower-case n otherwise, and add needs
			// at least two entries.
			if (M.cmps(postBean.getJobNo(), "11") == 0 || M.cmps(postBean.getJobNo(), "26") == 0
					|| M.cmps(postBean.getJobNo(), "27") == 0) {
				MissingBean missBean = MissingBean.newInstance();
				missBean.setPolicyNo(postBean.getPolicyNo());
				missBean.setBookNo(bookNo);
				missBean.setFlagPaying(enclosePol.charAt(0) == 'Y' ? "N" : "n");
				missBean.setPremiumAmount(M.clears('0', 8));
				try {
					cunderwrite.insertMissing(user, missBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename missing Error No. : " + e.getMessage());
				}
				LetterpoolBean lpBean = LetterpoolBean.newInstance();
				lpBean.setYyyy(sysdate.substring(0, 4));
				lpBean.setLetterNo(letterNo);
				lpBean.setReferenceNo(postBean.getPolicyNo());
				lpBean.setAddress1(add[0]);
				lpBean.setAddress2(add[1]);
				lpBean.setSendToInsuredDate(sysdate);
				lpBean.setReceiveDateFromInsured(M.clears('0', 8));
				lpBean.setStatus("1");
				lpBean.setPrintStatus("N");
				lpBean.setLetterType("07");
				try {
					cunderwrite.insertLetterpool(user, lpBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename letterpool Error No. : " + e.getMessage());
				}
			}
		}

		// Postcomment sequence numbers run per policy and day: the list is walked to keep the last
		// recordDate and sequenceNo for policyNo.
		seqno = "0000";
		String rdate = sysdate;
		// last comment date and sequence number recorded for this policy
		XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
		if (xuwc.first()) {
			// Stops at the first row for another policy or at the end of the list.
			while (xuwc.get("policyNo").equals(policyNo)) {
				rdate = xuwc.get("recordDate");
				seqno = xuwc.get("sequenceNo");
				if (!xuwc.next())
					break;
			}
		}
		// If the last comment was recorded today, its sequence is passed to M.inc; otherwise
		// numbering restarts at "0001". With no rows, rdate stays sysdate, so "0000" goes to
		// M.inc.
		if (rdate.equals(sysdate))
			seqno = M.inc(seqno);
		else
			seqno = "0001";
		PostcommentBean uwcBean = PostcommentBean.newInstance();
		uwcBean.setPolicyNo(postBean.getPolicyNo());
		uwcBean.setRecordDate(sysdate);
		uwcBean.setSequenceNo(seqno);
		uwcBean.setReceiveDate(postBean.getReceiveDate());
		uwcBean.setJobNo(postBean.getJobNo());
		uwcBean.setProcessID(ProcessID.PRINT_ENDORSEMENT);
		// Detail is a fixed label followed by the new KB prefix, first name and, after a space,
		// last name.
		uwcBean.setDetail(M.stou("เปลี่ยนชื่อ - สกุล ผู้ปกครอง (คบ.) เป็น") + KBPName + KBFName + " " + KBLName);
		uwcBean.setWriteBy(employeeID);
		try {
			cunderwrite.insertPostcomment(user, uwcBean);
		} catch (Exception e) {
			throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
		}

		// Approval mode reuses the same bean for a second comment naming commanderName, under the
		// next sequence number.
		if (justApprove) {
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail(M.stou("เสนอผู้บังคับบัญชา (") + commanderName + ")");
			try {
				cunderwrite.insertPostcomment(user, uwcBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
			}
		}
	}
}
