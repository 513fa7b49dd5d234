/*
 * Records a branch's confirmation of a return-premium result on an underwriting job, run as a task
 * through execute. execute unpacks a five-element parameter array and passes its parts to
 * insertConfirmOwnBranchJob, turning any exception into a Result with code -1. A correction
 * appends one postcomment row and stops. Otherwise the method checks every table it will touch,
 * moves the job's postunderwrt status, appends an unwjobprocess step, and writes conclude and
 * concludeconfirm from record bytes supplied by the caller. When concluding, it then archives
 * those two rows into postconclude and postconcludeconfirm and registers a book number, and
 * optionally a letter, in the pool and yearly book tables.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeconfirmBean;
import layout.bean.cunderwrite.ConcludeconfirmRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludeconfirmBean;
import layout.bean.cunderwrite.PostconcludeconfirmRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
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
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * Task entry point; every database write goes through a CunderwriteCenter created per call,
 * passing the user field.
 */
public class InsertConfirmOwnBranchJob implements TaskUsr {

    /**
     * Starts as the shared UserInfo instance and is replaced by execute's argument, so a direct
     * call to insertConfirmOwnBranchJob without execute uses the default instance.
     */
    UserInfo user = UserInfo.getInstance();

    /**
     * Expects obj[0] boolean[] {isCorrection, isConclude}, obj[1] conclude record bytes, obj[2]
     * concludeconfirm record bytes, obj[3] a String[] of at least twelve entries (see the list
     * below) and obj[4] the address lines; a shorter array throws inside the try and comes back as
     * code -1.
     */
    public Result execute(UserInfo user, Object param) {
	this.user = user;
	Result result = null;
	try {
	    if (!CheckParam.checkObjectArray(param, 5))
		return new Result("Invalid Parameter", -1);
	    Object[] obj = (Object[])param;
	    boolean[] b = (boolean[])obj[0];
	    byte[] b1 = (byte[])obj[1];
	    byte[] b2 = (byte[])obj[2];
	    String[] str = (String[])obj[3];
	    String[] add = (String[])obj[4];
	    insertConfirmOwnBranchJob(b[0],b[1],b1,b2,str[0],str[1],str[2],str[3],str[4],str[5],str[6],str[7],str[8],str[9],str[10],str[11],add);
	    result = new Result("OK", 0);
	} catch(Exception e) {
	    // The message is the exception's own text, so the "Insert Fail ..." and "Open Fail ..."
	    // messages built below reach the caller unchanged.
	    result = new Result(e.getMessage(),-1);
	}
	return result;
    }

    // str[0] = employeeID
    // str[1] = policyNo
    // str[2] = receiveDate
    // str[3] = jobNo
    // str[4] = commanderID
    // str[5] = commanderName
    // str[6] = getPlace
    // str[7] = premium
    // str[8] = lifeSum
    // str[9] = ownbra
    // str[10] = section
    // str[11] = remark
    public void insertConfirmOwnBranchJob(boolean isCorrection, boolean isConclude, byte[] bcon, byte[] bconc, String employeeID, String policyNo, String receiveDate, String jobID, String commanderID, String commanderName, String getPlace, String premium, String lifeSum, String ownbra, String section, String remark, String add[]) throws Exception {

	// Helpers are created per call; the two selectors are used to find the last sequence numbers
	// already stored for the policy or job.
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
	SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();

	// Used as the record date everywhere below; its first four characters also serve as the year
	// for the ubook table name and the pool rows.
	String sysdate = DateInfo.sysDate();

	// Correction path: only a postcomment row is written, and the conclude byte arrays and the
	// remaining strings are ignored.
	if (isCorrection) {
	    if (!DBFactory.isExist("postcomment", "cunderwrite")) throw new Exception("Open Fail Postcomment");
	    UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText", "utility.underwrite.ProcessID");

	    String seqno = "0000";
	    String rdate = sysdate;
	    // Rows are read until the first row with another policy number; the recordDate and
	    // sequenceNo of the last matching row read are kept, and stay today's date and "0000" when
	    // none match.
	    XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
	    if (xuwc.first() && xuwc.get("policyNo").equals(policyNo)) {
		do {
		    rdate = xuwc.get("recordDate");
		    seqno = xuwc.get("sequenceNo");
		} while (xuwc.next() && xuwc.get("policyNo").equals(policyNo));
	    }
	    // The sequence continues from the last row only when that row was recorded today;
	    // otherwise the day's numbering restarts at "0001".
	    seqno = (rdate.equals(sysdate)) ? M.inc(seqno) : "0001";

	    PostcommentBean uwcBean = PostcommentBean.newInstance();
	    uwcBean.setPolicyNo(policyNo);
	    uwcBean.setRecordDate(sysdate);
	    uwcBean.setSequenceNo(seqno);
	    uwcBean.setReceiveDate(receiveDate);
	    uwcBean.setJobNo(jobID);
	    uwcBean.setProcessID(ProcessID.CORRECTION);
	    // The stored processID is CORRECTION, while the detail text names the
	    // CONFIRM_RETURN_PREM_BRANCH process looked up through Pmsg.
	    uwcBean.setDetail("สรุปผลเป็น" + Pmsg.getTextByID(ProcessID.CONFIRM_RETURN_PREM_BRANCH));
	    uwcBean.setWriteBy(employeeID);
	    try {
		cunderwrite.insertPostcomment(user, uwcBean);
	    } catch(Exception e) {
		throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
	    }
	} else {

	    // Placeholders that stay in effect when not concluding, and letterNo also stays when no
	    // letter is sent; both are then written into postconclude and ubook as they are.
	    String bookNo = "000000";
	    String letterNo = "00000";

	    // All eleven tables are checked before anything is written, so a missing table fails the
	    // call without a partial update.
	    if (!DBFactory.isExist("postunderwrt", "cunderwrite")) throw new Exception("Open Fail Postunderwrt");
	    if (!DBFactory.isExist("unwjobprocess", "cunderwrite")) throw new Exception("Open Fail Unwjobprocess");
	    if (!DBFactory.isExist("consult", "cunderwrite")) throw new Exception("Open Fail Consult");
	    if (!DBFactory.isExist("conclude", "cunderwrite")) throw new Exception("Open Fail Conclude");
	    if (!DBFactory.isExist("concludeconfirm", "cunderwrite")) throw new Exception("Open Fail Concludeconfirm");
	    if (!DBFactory.isExist("postcomment", "cunderwrite")) throw new Exception("Open Fail Postcomment");
	    if (!DBFactory.isExist("postconclude", "cunderwrite")) throw new Exception("Open Fail Postconclude");
	    if (!DBFactory.isExist("postconcludeconfirm", "cunderwrite")) throw new Exception("Open Fail Postconcludeconfirm");
	    // The book table is per year and named "ubook" plus the first four characters of sysdate.
	    if (!DBFactory.isExist("ubook" + sysdate.substring(0,4), "cunderwrite")) throw new Exception("Open Fail Ubook" + sysdate.substring(0,4));
	    if (!DBFactory.isExist("bookpool", "cunderwrite")) throw new Exception("Open Fail Bookpool");
	    if (!DBFactory.isExist("letterpool", "cunderwrite")) throw new Exception("Open Fail Letterpool");

	    // A fresh concludeconfirm layout is copied and filled with the caller's bytes, so its
	    // fields can be read by name; sendLetterStatus from it decides the letter number, the
	    // remark and the letterpool row.
	    Record rconc = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance()).copy();
	    rconc.putBytes(bconc);

	    if (isConclude) {

		// Book and letter numbers are obtained only when concluding, and before any table is
		// written.
		bookNo = BookNumber.getBookNumber();
		if (rconc.get("sendLetterStatus").charAt(0) == 'Y') letterNo = BookNumber.getLetterNumber();

	    }

	    // update postunderwrt
	    PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user, employeeID, policyNo, receiveDate, jobID);
	    // No matching job stops the call before any table is written.
	    if (postBean == null) throw new Exception("Get Fail Postunderwrt");
	    // A separate bean is built so the unchanged postBean can be passed as the original row to
	    // updatePostunderwrt.
	    PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean));
	    // A conclusion marks the job CONFIRM_OLD_RESULT; otherwise it goes to PROPOSAL, which
	    // matches the consult row and the "propose to commander" comment written further down.
	    postBean_new.setPostStatus(isConclude ? StatusID.CONFIRM_OLD_RESULT : StatusID.PROPOSAL);
	    postBean_new.setPostStatusDate(sysdate);
	    try {
		cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
		// postBean now holds the written values; policy number, receive date and job number below
		// are read from it.
		postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean_new));
	    } catch (Exception e) {
		throw new Exception("Update Fail Filename postunderwrt Error No. : " + e.getMessage());
	    }

	    // find the last sequence number of this job
	    String seqno = "00";
	    // Same last-matching-row scan as for postcomment, matching referenceNo, receiveDate and
	    // jobNo; seqno stays "00" when the job has no steps yet.
	    XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());
	    if (xpc.first() && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
		xpc.get("receiveDate").equals(postBean.getReceiveDate()) && xpc.get("jobNo").equals(postBean.getJobNo())) {
		do {
		    seqno = xpc.get("seqNo");
		} while (xpc.next() && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
			    xpc.get("receiveDate").equals(postBean.getReceiveDate()) && xpc.get("jobNo").equals(postBean.getJobNo()));
	    }

	    // insert unwjobprocess
	    UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
	    pcBean.setReferenceNo(postBean.getPolicyNo());
	    pcBean.setReceiveDate(postBean.getReceiveDate());
	    pcBean.setJobNo(postBean.getJobNo());
	    // The new step's seqNo is reused by the consult, postconclude and ubook rows, which ties
	    // them to this step.
	    pcBean.setSeqNo(M.inc(seqno));
	    pcBean.setProcessNo(ProcessID.CONFIRM_RETURN_PREM_BRANCH);
	    // Send date is today only when concluding; otherwise it gets the same M.clears('0',8)
	    // value used for the other unset dates here.
	    pcBean.setSendDate((isConclude) ? sysdate : M.clears('0',8));
	    pcBean.setPsReceiveDate(M.clears('0',8));
	    pcBean.setReturnDate(M.clears('0',8));
	    if (isConclude) {
		// The remark names the book number, and the letter number only when a letter is being
		// sent.
		if (rconc.get("sendLetterStatus").charAt(0) == 'Y') pcBean.setRemark("หนังสือ "+bookNo+" จดหมาย "+letterNo);
		else pcBean.setRemark("หนังสือ "+bookNo);
	    }
	    try {
		cunderwrite.insertUnwjobprocess(user, pcBean);
	    } catch (Exception e) {
		throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage());
	    }

	    // Consult is written only on the proposal path, naming the commander and carrying the
	    // job's insured name.
	    if (!isConclude) {

		ConsultBean csBean = ConsultBean.newInstance();
		csBean.setReferenceNo(postBean.getPolicyNo());
		csBean.setConsultDate(sysdate);
		csBean.setProcessNo(ProcessID.CONFIRM_RETURN_PREM_BRANCH);
		csBean.setPreName(postBean.getPreName());
		csBean.setFirstName(postBean.getFirstName());
		csBean.setLastName(postBean.getLastName());
		csBean.setRemark(M.clears(' ',80));
		csBean.setCommanderID(commanderID);
		csBean.setReceiveDate(postBean.getReceiveDate());
		csBean.setJobNo(postBean.getJobNo());
		csBean.setSeqNo(pcBean.getSeqNo());
		try {
		    cunderwrite.insertConsult(user, csBean);
		} catch (Exception e) {
		    throw new Exception("Insert Fail Filename consult Error No. : " + e.getMessage());
		}

	    }

	    // Same layout-copy technique as rconc, giving named access to the caller's conclude bytes.
	    Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
	    rcon.putBytes(bcon);

	    // insert or update conclude
	    ConcludeBean conBean = cunderwrite.getConcludeBeanByPolicyNo(user, policyNo);
	    ConcludeBean conBean_new = ConcludeBean.newInstance();
	    // True when a conclude row already exists; it also decides below whether postcomment rows
	    // are written.
	    boolean dataOK = (conBean != null);
	    if (!dataOK) {
		conBean_new.setPolicyNo(policyNo);
	    } else {
		// Starting from a copy of the existing row keeps fields that are not overwritten below,
		// such as reserve, at their stored values.
		conBean_new = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean));
	    }
	    conBean_new.setConcludeType(rcon.get("concludeType"));
	    conBean_new.setConcludeStatus(rcon.get("concludeStatus"));
	    conBean_new.setIC(rcon.get("IC"));
	    conBean_new.setCardInd(rcon.get("cardInd"));
	    conBean_new.setAction(rcon.get("action"));
	    conBean_new.setDebt(rcon.get("debt"));
	    conBean_new.setOther(rcon.get("other"));
	    conBean_new.setCause(rcon.get("cause"));
	    conBean_new.setReturnStatus(rcon.get("returnStatus"));
	    conBean_new.setCauseOther(rcon.get("causeOther"));
	    conBean_new.setStatusPeople(rcon.get("statusPeople"));
	    conBean_new.setTypePeople(rcon.get("typePeople"));
	    conBean_new.setPreName(rcon.get("preName"));
	    conBean_new.setFirstName(rcon.get("firstName"));
	    conBean_new.setLastName(rcon.get("lastName"));
	    conBean_new.setClaimAmount(rcon.get("claimAmount"));
	    conBean_new.setReturnAmount(rcon.get("returnAmount"));
	    conBean_new.setBranchType(rcon.get("branchType"));
	    conBean_new.setBranch(rcon.get("branch"));
	    if (dataOK) {
		try {
		    cunderwrite.updateConclude(user, conBean, conBean_new);
		    // conBean is refreshed to the written values because postconclude is copied from it
		    // later.
		    conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
		} catch (Exception e) {
		    throw new Exception("Update Fail Filename conclude Error No. : " + e.getMessage());
		}
	    } else {
		try {
		    cunderwrite.insertConclude(user, conBean_new);
		    conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
		} catch (Exception e) {
		    throw new Exception("Insert Fail Filename conclude Error No. : " + e.getMessage());
		}
	    }

	    // insert or update concludeconfirm
	    ConcludeconfirmBean concBean = cunderwrite.getConcludeconfirmByPolicyNo(user, policyNo);
	    ConcludeconfirmBean concBean_new = ConcludeconfirmBean.newInstance();
	    // Same insert-or-update pattern as conclude, keyed by policy number.
	    boolean conOK = (concBean != null);
	    if (!conOK) {
		concBean_new.setPolicyNo(policyNo);
	    } else {
		concBean_new = ConcludeconfirmRecord.getConcludeconfirmBean(ConcludeconfirmRecord.getRecord(concBean));
	    }
	    concBean_new.setReconsiderType(rconc.get("reconsiderType"));
	    concBean_new.setReconsiderPreName(rconc.get("reconsiderPreName"));
	    concBean_new.setReconsiderFirstName(rconc.get("reconsiderFirstName"));
	    concBean_new.setReconsiderLastName(rconc.get("reconsiderLastName"));
	    concBean_new.setCauseConfirm(rconc.get("causeConfirm"));
	    concBean_new.setEncloseType(rconc.get("encloseType"));
	    concBean_new.setEncloseOther(rconc.get("encloseOther"));
	    concBean_new.setTypeOfPCH(rconc.get("typeOfPCH"));
	    concBean_new.setSendLetterStatus(rconc.get("sendLetterStatus"));
	    concBean_new.setOldBookNo(rconc.get("oldBookNo"));
	    concBean_new.setOldStory(rconc.get("oldStory"));
	    concBean_new.setOldLetterNo(rconc.get("oldLetterNo"));
	    if (conOK) {
		try {
		    cunderwrite.updateConcludeconfirm(user, concBean, concBean_new);
		    // concBean holds the written values because postconcludeconfirm is copied from it.
		    concBean = ConcludeconfirmRecord.getConcludeconfirmBean(ConcludeconfirmRecord.getRecord(concBean_new));
		} catch (Exception e) {
		    throw new Exception("Update Fail Filename concludeconfirm Error No. : " + e.getMessage());
		}
	    } else {
		try {
		    cunderwrite.insertConcludeconfirm(user, concBean_new);
		    concBean = ConcludeconfirmRecord.getConcludeconfirmBean(ConcludeconfirmRecord.getRecord(concBean_new));
		} catch (Exception e) {
		    throw new Exception("Insert Fail Filename concludeconfirm Error No. : " + e.getMessage());
		}
	    }

	    // Comments are written on the proposal path, when no conclude row existed before this
	    // call, or when the existing row's reserve starts with '*'; reserve here is the value
	    // stored before, since it is not taken from the caller's bytes.
	    if (!isConclude || !dataOK || conBean.getReserve().charAt(0) == '*') {

		seqno = "0000";
		String rdate = sysdate;
		XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
		if (xuwc.first() && xuwc.get("policyNo").equals(policyNo)) {
		    do {
			rdate = xuwc.get("recordDate");
			seqno = xuwc.get("sequenceNo");
		    } while (xuwc.next() && xuwc.get("policyNo").equals(policyNo));
		}
		// Same rule as in the correction path: it continues the numbering when the last comment is
		// from today, or restarts at "0001".
		seqno = (rdate.equals(sysdate)) ? M.inc(seqno) : "0001";

		// insert PostcommentBean
		PostcommentBean uwcBean = PostcommentBean.newInstance();
		uwcBean.setPolicyNo(postBean.getPolicyNo());
		uwcBean.setRecordDate(sysdate);
		uwcBean.setSequenceNo(seqno);
		uwcBean.setReceiveDate(postBean.getReceiveDate());
		uwcBean.setJobNo(postBean.getJobNo());
		uwcBean.setProcessID(ProcessID.CONFIRM_RETURN_PREM_BRANCH);
		// Detail records the premium, passed through M.edits, and the place of refund.
		uwcBean.setDetail("จ่ายคืน "+M.edits(premium)+" บาท สถานที่จ่ายคืน "+getPlace);
		uwcBean.setWriteBy(employeeID);
		try {
		    cunderwrite.insertPostcomment(user, uwcBean);
		} catch (Exception e) {
		    throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
		}

		if (!isConclude) {

		    // The same bean is reused with the next sequence number, giving a second row for the
		    // proposal to the named commander.
		    seqno = M.inc(seqno);
		    uwcBean.setSequenceNo(seqno);
		    uwcBean.setDetail("เสนอผู้บังคับบัญชา (" + commanderName + ")");
		    try {
			cunderwrite.insertPostcomment(user, uwcBean);
		    } catch (Exception e) {
			throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
		    }

		}

	    }

	    // Concluding archives both working rows, deletes them, and registers the book and optional
	    // letter.
	    if (isConclude) {

		// insert postconclude
		Record pscRec = PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
		pscRec.set(' ');
		pscRec.set("concludeDate", sysdate);
		pscRec.set("letterNo", letterNo);
		pscRec.set("bookNo", bookNo);
		pscRec.set("receiveDate", pcBean.getReceiveDate());
		pscRec.set("jobNo", pcBean.getJobNo());
		pscRec.set("seqNo", pcBean.getSeqNo());
		pscRec.set("typeOfPolicy", postBean.getTypeOfPolicy());
                // The life sum is passed through M.setlen with length 10 before it is stored.
                pscRec.set("sum", M.setlen(lifeSum,10));
		String[] field = ConcludeRecord.getRecord(ConcludeBean.newInstance()).layout().fieldName();
		Record conRec = ConcludeRecord.getRecord(conBean);
		// Every field of the conclude layout is copied by name after the fixed fields, so any
		// conclude field sharing a name with one set above takes the conclude value.
		for (int i = 0; i < field.length; i++) pscRec.set(field[i], conRec.get(field[i]));
		// Set after the copy loop so the caller's remark wins over any conclude field of the same
		// name.
		pscRec.set("remark", remark);
		PostconcludeBean pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);
		try {
		    cunderwrite.insertPostconclude(user, pscBean);
		} catch (Exception e) {
		    throw new Exception("Insert Fail Filename postconclude Error No. : " + e.getMessage());
		}
		try {
		    // The delete comes after the insert, so a failed archive insert leaves the conclude
		    // row in place.
		    cunderwrite.deleteConclude(user, conBean.getPolicyNo());
		} catch (Exception e) {
		    throw new Exception("Delete Fail Filename conclude Error No. : " + e.getMessage());
		}

		// insert postconcludeconfirm
		Record psccRec = PostconcludeconfirmRecord.getRecord(PostconcludeconfirmBean.newInstance());
		psccRec.set(' ');
		// Date and type are taken from the postconclude bean so the two archive rows match.
		psccRec.set("concludeDate", pscBean.getConcludeDate());
		psccRec.set("concludeType", pscBean.getConcludeType());
		// Concludeconfirm fields are copied by name in the same way, using concBean as written
		// above.
		String[] fieldc = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance()).layout().fieldName();
		Record concRec = ConcludeconfirmRecord.getRecord(concBean);
		for (int i = 0; i < fieldc.length; i++) psccRec.set(fieldc[i], concRec.get(fieldc[i]));
		PostconcludeconfirmBean psccBean = PostconcludeconfirmRecord.getPostconcludeconfirmBean(psccRec);
		try {
		    cunderwrite.insertPostconcludeconfirm(user, psccBean);
		} catch (Exception e) {
		    throw new Exception("Insert Fail Filename postconcludeconfirm Error No. : " + e.getMessage());
		}
		try {
		    // As with conclude, the row is removed only after its archive copy is inserted.
		    cunderwrite.deleteConcludeconfirm(user, concBean.getPolicyNo());
		} catch (Exception e) {
		    throw new Exception("Delete Fail Filename concludeconfirm Error No. : " + e.getMessage());
		}

		// insert Bookpool
		BookpoolBean bpBean = BookpoolBean.newInstance();
		// The pool row is keyed by year and book number and starts with print status "N".
		bpBean.setYyyy(sysdate.substring(0,4));
		bpBean.setBookNo(bookNo);
		bpBean.setSendDocDate(sysdate);
		bpBean.setReceiveDocDate(M.clears('0',8));
		bpBean.setEmployeeID(employeeID);
		bpBean.setPrintStatus("N");
		try {
		    cunderwrite.insertBookpool(user, bpBean);
		} catch (Exception e) {
		    throw new Exception("Insert Fail Filename bookpool Error No. : " + e.getMessage());
		}

		// insert Ubook
		UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
		ubkBean.setBookNo(bookNo);
		ubkBean.setBookType("20");
		ubkBean.setLetterNo(letterNo);
		ubkBean.setSection(section);
		ubkBean.setReferenceNo(postBean.getPolicyNo());
		ubkBean.setPreName(postBean.getPreName());
		ubkBean.setFirstName(postBean.getFirstName());
		ubkBean.setLastName(postBean.getLastName());
		ubkBean.setSendDate(sysdate);
		ubkBean.setEmployeeID(employeeID);
		// Insured type is "M" when the concluded statusPeople starts with '2', otherwise "N".
		ubkBean.setInsuredType((pscBean.getStatusPeople().charAt(0)=='2') ? "M" : "N");
		ubkBean.setYymm(pscBean.getBranch());
		ubkBean.setReceiveDate(pcBean.getReceiveDate());
		ubkBean.setJobNo(pcBean.getJobNo());
		ubkBean.setSeqNo(pcBean.getSeqNo());
		ubkBean.setStatus("W");
		ubkBean.setBranch(ownbra);
		ubkBean.setPortBranch(pscBean.getBranch());
		try {
                    // The year argument selects the yearly table whose existence was checked at
                    // the start.
                    cunderwrite.insertUbookYYYY(user, sysdate.substring(0,4), ubkBean);
                } catch (Exception e) {
                    throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + e.getMessage());
                }

		// The letterpool row is written only when a letter number was drawn, so letterNo is never
		// the placeholder here.
		if (rconc.get("sendLetterStatus").charAt(0) == 'Y') {

		    LetterpoolBean lpBean = LetterpoolBean.newInstance();
		    lpBean.setYyyy(sysdate.substring(0,4));
		    lpBean.setLetterNo(letterNo);
		    lpBean.setReferenceNo(postBean.getPolicyNo());
		    // add must hold at least two lines; it is read only in this branch.
		    lpBean.setAddress1(add[0]);
		    lpBean.setAddress2(add[1]);
		    lpBean.setSendToInsuredDate(sysdate);
		    lpBean.setReceiveDateFromInsured(M.clears('0',8));
		    lpBean.setStatus("1");
		    lpBean.setPrintStatus("N");
		    lpBean.setLetterType("03");
		    try {
			cunderwrite.insertLetterpool(user, lpBean);
		    } catch (Exception e) {
			throw new Exception("Insert Fail Filename letterpool Error No. : " + e.getMessage());
		    }

		}

	    }

	}

    }
}
