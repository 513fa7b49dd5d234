/*
 * Records a cancellation letter for an underwriting job across several cunderwrite tables and
 * returns the rows it wrote. execute checks for sixteen strings and passes them in order to
 * insertCancelBookJob. It wraps either the returned Vector (status 0) or the exception message
 * (status -1) in a Result. insertCancelBookJob confirms five tables exist, loads the job's
 * postunderwrt row and draws one new book number. It then inserts an unwjobprocess, a bookpool, a
 * ubookYYYY and a cancelbook row in that order. An insert failure stops the run with a message
 * naming the table, and this code does not remove rows already inserted.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CancelbookBean;
import layout.bean.cunderwrite.CancelbookRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class InsertCancelBookJob implements TaskUsr {

	/**
	 * Set only by execute; every lookup and insert reads it, so calling insertCancelBookJob
	 * directly on a fresh instance passes a null user.
	 */
	UserInfo user;

	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result = null;
		try {
			// Token indexes 0 to 15 are read below, so param must pass the sixteen-string check;
			// otherwise status -1 is returned before any table is touched.
			if( CheckParam.checkStringArray(param, 16) == false ) {
				return new Result("Invalid Parameter", -1);
			}
			String[] token = (String[])param;
			Vector v = insertCancelBookJob(
				token[0],
				token[1],
				token[2],
				token[3],
				token[4],
				token[5],
				token[6],
				token[7],
				token[8],
				token[9],
				token[10],
				token[11],
				token[12],
				token[13],
				token[14],
				token[15]);
			result = new Result(v, 0);
		} catch (Exception e) {
			// Any failure, including a table-specific insert message thrown below, becomes status
			// -1 carrying only the message, and no rows are returned.
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}
	
	public Vector insertCancelBookJob(
	String employeeID,
	String policyNo,
	String receiveDate,
	String jobNo,
	String processID,
	String section,
	String ownbra,
	String oldBookNo,
	String at,
	String oldDate,
	String oldStory,
	String cause,
	String remark,
	String encl1,
	String encl2,
	String endorseNo) throws Exception {
		Vector v = new Vector();
		// Read once so every row shares the same date; its first four characters name the year
		// table, fill the bookpool year and end the remark, so a date starting with year digits
		// YYYY selects table "ubookYYYY".
		String sysdate = DateInfo.sysDate();
		if( DBFactory.isExist("postunderwrt", "cunderwrite") == false) {
			throw new Exception("Open Fail Postunderwrt");
		}
		if( DBFactory.isExist("unwjobprocess", "cunderwrite") == false) {
			throw new Exception("Open Fail Unwjobprocess");
		}
		if( DBFactory.isExist("cancelbook", "cunderwrite") == false) {
			throw new Exception("Open Fail Cancelbook");
		}
		String ubookYYYY = "ubook" + sysdate.substring(0, 4);
		if( DBFactory.isExist(ubookYYYY, "cunderwrite") == false) {
			throw new Exception("Open Fail Ubook" + sysdate.substring(0, 4));
		}
		if( DBFactory.isExist("bookpool", "cunderwrite") == false) {
			throw new Exception("Open Fail Bookpool");
		}
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
		// A null result means no job matches employee, policy, receive date and job number, and
		// the run stops before any insert.
		PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user,
			employeeID, policyNo, receiveDate, jobNo);
		if( postBean == null ) {
			throw new Exception("Get Fail Postunderwrt");
		}
		// The single book number links the bookpool, ubook and cancelbook rows and is embedded in
		// the unwjobprocess remark.
		String bookNo = BookNumber.getBookNumber();
		System.out.println("bookNo=" + bookNo);
		// find the last process sequence number of this job
		String seqno = "00";
		XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(),
			postBean.getReceiveDate(), postBean.getJobNo());
		// The walk starts only if the first row matches the job key and stops at the first
		// non-matching row, keeping the seqNo of the last matching row; with no match seqno stays
		// "00".
		if( xpc.first() &&
		M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
		xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
		xpc.get("jobNo").equals(postBean.getJobNo()) ) {
			do {
				seqno = xpc.get("seqNo");
			} while (xpc.next() &&
			M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
			xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
			xpc.get("jobNo").equals(postBean.getJobNo()));
		}
		// *** UnwjobprocessBean ***
		UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
		pcBean.setReferenceNo(postBean.getPolicyNo());
		pcBean.setReceiveDate(postBean.getReceiveDate());
		pcBean.setJobNo(postBean.getJobNo());
		// The ubook row copies this sequence number later, so both rows point at the same process
		// step.
		pcBean.setSeqNo(M.inc(seqno));
		pcBean.setProcessNo(processID);
		pcBean.setSendDate(sysdate);
		pcBean.setPsReceiveDate(M.clears('0', 8));
		pcBean.setReturnDate(M.clears('0', 8));
		// The remark joins a fixed prefix, section, "/", ownbra, "-", the book number, "/" and the
		// four-character year.
		pcBean.setRemark(M.stou("\u0e17\u0e35\u0e48 ") + section + "/" + ownbra +
			"-" + bookNo + "/" + sysdate.substring(0, 4));
		pcBean.setReserve(" ");
		try {
			cunderwrite.insertUnwjobprocess(user, pcBean);
		} catch(Exception e) {
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage());
		}
		// *** BookpoolBean ***
		BookpoolBean bpBean = BookpoolBean.newInstance();
		bpBean.setYyyy(sysdate.substring(0, 4));
		bpBean.setBookNo(bookNo);
		bpBean.setSendDocDate(sysdate);
		bpBean.setReceiveDocDate(M.clears('0', 8));
		bpBean.setEmployeeID(employeeID);
		bpBean.setPrintStatus("N");
		try {	
			cunderwrite.insertBookpool(user, bpBean);
		} catch(Exception e) {
			throw new Exception("Insert Fail Filename bookpool Error No. : " + e.getMessage());
		}
		// *** UbookYYYYBean ***
		UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
		ubkBean.setBookNo(bookNo);
		// The book type is picked from processID; if no branch matches, no book type is set on the
		// bean.
		if( M.cmps(processID, ProcessID.CANCEL_DEBT) == 0 ) {
			ubkBean.setBookType("27");
		} else if( M.cmps(processID, ProcessID.CANCEL_HOLD_BENEFIT) == 0 ) {
			ubkBean.setBookType("22");
		} else if( M.cmps(processID, ProcessID.CANCEL_INFORM) == 0 ) {
			ubkBean.setBookType("12");
		} else if( M.cmps(processID, ProcessID.CANCEL_WARNING) == 0 ) {
			ubkBean.setBookType("25");
		} else if( M.cmps(processID, ProcessID.CANCEL_ENDORSE) == 0 ) {
			ubkBean.setBookType("26");
		} else if( M.cmps(processID, ProcessID.CANCEL_INFORM) == 0 ) {
			ubkBean.setBookType("24");
		}
		ubkBean.setLetterNo(M.clears('0', 5));
		ubkBean.setSection(section);
		ubkBean.setReferenceNo(postBean.getPolicyNo());
		ubkBean.setPreName(postBean.getPreName());
		ubkBean.setFirstName(postBean.getFirstName());
		ubkBean.setLastName(postBean.getLastName());
		ubkBean.setSendDate(sysdate);
		ubkBean.setEmployeeID(employeeID);
		ubkBean.setInsuredType("N");
		// ownbra is stored as yymm here and again as branch and portBranch below.
		ubkBean.setYymm(ownbra);
		ubkBean.setReceiveDate(pcBean.getReceiveDate());
		ubkBean.setJobNo(pcBean.getJobNo());
		ubkBean.setSeqNo(pcBean.getSeqNo());
		// For these process IDs the status is "W" when both enclosures are blank after trim and
		// "P" otherwise, e.g. encl1 "  " with encl2 "A" gives "P"; every other process gets "W".
		if( M.cmps(processID, ProcessID.CANCEL_INFORM) == 0 ||
		M.cmps(processID, ProcessID.CANCEL_WARNING) == 0 ||
		M.cmps(processID, ProcessID.CANCEL_ENDORSE) == 0 ||
		M.cmps(processID, ProcessID.CANCEL_INFORM) == 0 ) {
			if( encl1.trim().length() == 0 &&
			encl2.trim().length() == 0 ) {
				ubkBean.setStatus("W");
			} else {
				ubkBean.setStatus("P");
			}
		} else {
			ubkBean.setStatus("W");
		}
		ubkBean.setBranch(ownbra);
		ubkBean.setPortBranch(ownbra);
		try {
			cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubkBean);
		} catch(Exception e) {
			throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + e.getMessage());
		}
		// *** CancelbookBean ***
		CancelbookBean canBean = CancelbookBean.newInstance();
		// Uses the policyNo argument as given, while the other rows take the policy number from
		// the loaded postunderwrt row.
		canBean.setPolicyNo(policyNo);
		canBean.setBookNo(bookNo);
		canBean.setSendDate(sysdate);
		canBean.setOldBookNo(oldBookNo);
		canBean.setAt(at);
		canBean.setOldDate(oldDate);
		canBean.setOldStory(oldStory);
		canBean.setCause(cause);
		canBean.setRemark(remark);
		canBean.setEnclose1(encl1);
		canBean.setEnclose2(encl2);
		canBean.setEndorseNo(endorseNo);
		try {
			cunderwrite.insertCancelbook(user, canBean);
		} catch(Exception e) {
			throw new Exception("Insert Fail Filename cancelbook Error No. : " + e.getMessage());
		}
		// The returned Vector holds the ubook record bytes first and the cancelbook record bytes
		// second.
		Record ubkRec = UbookYYYYRecord.getRecord(ubkBean);
		Record canRec = CancelbookRecord.getRecord(canBean);
		v.addElement(ubkRec.copy().getBytes());
		v.addElement(canRec.copy().getBytes());
		System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
		return v;
	}

}
