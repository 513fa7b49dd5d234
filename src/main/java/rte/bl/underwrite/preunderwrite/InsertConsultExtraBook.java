/*
 * Creates a pre-underwriting extra-premium book and sends it to a supervisor for consultation.
 * result first checks that the application exists in appln + yymm, takes a new book number and
 * adds a PROPOSE_CONCLUDE job. It then writes a consult record, comment lines, an appbook row and
 * optional appothertext messages, all tied to the same jobNo. Finally UpdateExtraBook writes the
 * book text from vText, and the method returns {bookNo, jobNo}.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.user.Employee;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.BookID;
import utility.underwrite.ProcessID;
import utility.underwrite.ProcessText;

public class InsertConsultExtraBook extends Mrte {

	String empID, yymm, appno, receiverType, payer, yyyy, bookNo, letterNo, superID;
	Record app;
	Vector[] vText;
	Vector vConsult;

	public boolean paramOK(Object o) {
		return CheckParam.checkObjectArray(o, 8);
	}

	/**
	 * para is {empID, yymm, appno, receiverType, payer, Vector[] text, superID, Vector of consult
	 * lines}. Only payer may be null, because toString is called on entries 0 to 3 and entry 6. A
	 * missing application raises RteException code 9 before anything is written.
	 */
	public Object result(Object o) throws Exception {

		Object[] para = (Object[]) o;
		empID = para[0].toString();
		yymm = para[1].toString();
		appno = para[2].toString();
		receiverType = para[3].toString();
		payer = para[4] == null ? null : para[4].toString();
		vText = (Vector[]) para[5];
		superID = para[6].toString();
		vConsult = (Vector) para[7];

		Mrecord mAppln = CFile.opens("cunderwrite", "appln" + yymm);
		// The successful equal leaves mAppln on the application record, and the consult name
		// fields below read from it. app keeps a copy for the tempPolicyNo check.
		if (!mAppln.equal(appno)) throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"), 9);
		app = mAppln.copy();

		bookNo = BookNumber.getPreBookNumber();
		System.out.println("BOOK " + bookNo + " " + letterNo);

		String yyyymmdd = DateInfo.sysDate();

		String textJobNo = bookNo + "/"
				+ ProcessText.INFORM_EXTRA_PREMIUM + "/"
				+ Employee.getEmployeeFirstName(superID);

		System.out.println("ins A");
		String jobNo = InsertJob.insertJob(yymm, appno, ProcessID.PROPOSE_CONCLUDE, yyyymmdd,
				textJobNo);
		System.out.println("ins B");
		
		// insert consult ----------------------------------------------------------------------------------------
		vConsult.insertElementAt(M.stou("\u00e0\u00ca\u00b9\u00cd \u00a4\u00d8\u00b3")
				+ Employee.getEmployeeFullName(superID), 0);
		
		// The consult file has no month suffix. returnDate and fromConsultant are filled with
		// eight zeros, and seqNo links the record to the job just added.
		Mrecord mConsult = CFile.opens("cunderwrite", "consult");
		mConsult.set(' ');
		mConsult.set("referenceNo", appno);
		mConsult.set("consultDate", yyyymmdd);
		mConsult.set("processNo", ProcessID.PROPOSE_CONCLUDE);
		mConsult.set("returnDate", "00000000");
		mConsult.set("toConsultDate", yyyymmdd);
		mConsult.set("fromConsultant", "00000000");
		mConsult.set("preName", Prename.getAbb(mAppln.get("preName")));
		mConsult.set("firstName", mAppln.get("firstName"));
		mConsult.set("lastName", mAppln.get("lastName"));
		mConsult.set("remark","");
		mConsult.set("commanderID", superID);
		mConsult.set("receiveDate", mAppln.get("receiveDate"));
		mConsult.set("jobNo", "01");
		mConsult.set("seqNo", jobNo);
		mConsult.insert();
		
		Mrecord mComment = CFile.opens("cunderwrite","comment" + yymm);
		// vConsult now begins with the supervisor line inserted above, so that line becomes the
		// first comment. The insertion also changes the caller's Vector. lineNo is i + 1 fitted to
		// two characters by M.setlen.
		for (int i = 0; i < vConsult.size(); i++) {
			mComment.set("applicationNo", appno);
			mComment.set("seqNo", jobNo);
			mComment.set("lineNo", M.setlen(M.itoc(i+1), 2));
			mComment.set("detail",vConsult.elementAt(i).toString());
			mComment.insert();
		}
		// -------------------------------------------------------------------------------------------------------
		
		System.out.println("ins B.1");
		Mrecord mAppbook = CFile.opens("cunderwrite", "appbook" + yymm);
		mAppbook.set(' ');
		// substring(1) drops the first character of the number from getPreBookNumber. The
		// appothertext rows use the same shortened form, so they match this appbook row.
		mAppbook.set("bookNo", bookNo.substring(1));
		mAppbook.set("bookType", BookID.PRE_EXTRA);
		mAppbook.set("applicationNo", appno);
		mAppbook.set("employeeID", empID);
		mAppbook.set("insuredType", receiverType);
		mAppbook.set("yyyy", "0000");
		mAppbook.set("toBookNo", "000000");
		mAppbook.set("seqNo", jobNo);
		mAppbook.insert();

		System.out.println("ins C");
		
		Mrecord mAppOther = CFile.opens("cunderwrite", "appothertext" + yymm);


		// Both appothertext rows use messageType "00". Sequence "01" holds tempPolicyNo and "00"
		// holds payer, and each is written only when it is not blank.
		if (app.get("tempPolicyNo").trim().length() > 0) {
			mAppOther.set(' ');
			mAppOther.set("bookNo", bookNo.substring(1));
			mAppOther.set("messageType", "00");
			mAppOther.set("sequence", "01");// tempPolicyNo
			mAppOther.set("message", app.get("tempPolicyNo"));
			mAppOther.insert();
		}

		System.out.println("ins D");

		if (payer != null && payer.trim().length() > 0) {
			mAppOther.set(' ');
			mAppOther.set("bookNo", bookNo.substring(1));
			mAppOther.set("messageType", "00");
			mAppOther.set("sequence", "00");// payer
			mAppOther.set("message", payer);
			mAppOther.insert();
		}

		System.out.println("ins E");
		// UpdateExtraBook receives the full bookNo, not the shortened form stored in appbook and
		// appothertext.
		UpdateExtraBook ueb = new UpdateExtraBook(yymm, bookNo, vText);
		System.out.println("ins F");
		ueb.updateTempExtraBook();
		System.out.println("ins G");
		return new String[] { bookNo, jobNo };
	}
}
