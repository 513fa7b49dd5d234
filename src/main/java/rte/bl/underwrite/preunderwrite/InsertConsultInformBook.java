/*
 * Creates a pre-underwriting inform book and sends it to a supervisor for consultation. result
 * checks the application in appln + yymm, takes a new book number and adds a PROPOSE_SUPERVISOR
 * job. It writes a consult record, comment lines, an appbook row of type PRE_INFORM and optional
 * appothertext messages, all under one jobNo. It then hands the text and the im array to
 * UpdateInformBook and returns {bookNo, jobNo}.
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

public class InsertConsultInformBook extends Mrte {

	String empID, yymm, appno, receiverType, payer, yyyy, bookNo, letterNo, superID;
	Record app;
	Vector[] vText;
	Vector vConsult;
	Object[] im;

	public boolean paramOK(Object o) {
		return CheckParam.checkObjectArray(o, 0);
	}

	/**
	 * para is {empID, yymm, appno, receiverType, payer, Vector[] text, superID, Vector of consult
	 * lines, Object[] im}. Only payer may be null, because toString is called on entries 0 to 3
	 * and entry 6. A missing application raises RteException code 9 before anything is written.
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
		im = (Object[]) para[8];

		Mrecord mAppln = CFile.opens("cunderwrite", "appln" + yymm);
		// After this check mAppln stays on the application record, so the consult name fields read
		// from it. app keeps a copy for the tempPolicyNo check.
		if (!mAppln.equal(appno)) throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"), 9);
		app = mAppln.copy();

		bookNo = BookNumber.getPreBookNumber();
		System.out.println("BOOK " + bookNo + " " + letterNo);

		String yyyymmdd = DateInfo.sysDate();

		String textJobNo = bookNo + "/"
				+ ProcessText.INFORM + "/"
				+ Employee.getEmployeeFirstName(superID);

		System.out.println("ins A");
		String jobNo = InsertJob.insertJob(yymm, appno, ProcessID.PROPOSE_SUPERVISOR, yyyymmdd,
				textJobNo);
		System.out.println("ins B");
		
		// insert consult ----------------------------------------------------------------------------------------
		vConsult.insertElementAt(M.stou("\u00e0\u00ca\u00b9\u00cd \u00a4\u00d8\u00b3")
				+ Employee.getEmployeeFullName(superID), 0);
		
		// The consult file has no month suffix. processNo matches the job added above, and seqNo
		// carries that jobNo.
		Mrecord mConsult = CFile.opens("cunderwrite", "consult");
		mConsult.set(' ');
		mConsult.set("referenceNo", appno);
		mConsult.set("consultDate", yyyymmdd);
		mConsult.set("processNo", ProcessID.PROPOSE_SUPERVISOR);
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
		// The supervisor line inserted at index 0 becomes the first comment line. That insertion
		// also changes the Vector the caller passed in. lineNo is i + 1 fitted to two characters
		// by M.setlen.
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
		// The first character of bookNo is dropped here and in the appothertext rows below, so
		// those rows share this appbook key.
		mAppbook.set("bookNo", bookNo.substring(1));
		mAppbook.set("bookType", BookID.PRE_INFORM);
		mAppbook.set("applicationNo", appno);
		mAppbook.set("employeeID", empID);
		mAppbook.set("insuredType", receiverType);
		mAppbook.set("yyyy", "0000");
		mAppbook.set("toBookNo", "000000");
		mAppbook.set("seqNo", jobNo);
		mAppbook.insert();

		System.out.println("ins C");
		
		Mrecord mAppOther = CFile.opens("cunderwrite", "appothertext" + yymm);


		// In appothertext, messageType "00" with sequence "01" stores tempPolicyNo and sequence
		// "00" stores payer. Each row is written only when its value is not blank.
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
		// UpdateInformBook gets the full bookNo, the text vectors and the im array.
		UpdateInformBook ueb = new UpdateInformBook(yymm, bookNo, vText, im);
		System.out.println("ins F");
		ueb.updateTempInformBook();
		System.out.println("ins G");
		return new String[] { bookNo, jobNo };
	}
}
