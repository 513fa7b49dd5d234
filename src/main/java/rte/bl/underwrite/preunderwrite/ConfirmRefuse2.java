/*
 * Turns a pre-underwriting decision on an application book into an out book, a letter and a job
 * record. The kind of outcome (postpone, cancel or refuse) comes from the first character of the
 * book's reserve field. confirmRefuse checks that the application, the pre-underwriting entry and
 * the application book exist, draws new out-book and letter numbers, and has Refuse2 record the
 * refusal. The resulting outBook, refuseID and letterNo then key the return premium, job, ubook,
 * copied detail and text lines, and pool records, before the pre-underwriting entry is deleted.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;
import rte.bl.underwrite.application.Refuse2;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.Structure;

public class ConfirmRefuse2 extends Mrte {

	public boolean paramOK(Object param) {

		return CheckParam.checkStringArray(param, 0);
	}

	public Object result(Object obj) throws Exception {

		String[] params = (String[]) obj;
		String[] tmpx = null;

		// Nine elements pass wantBook through; any other length goes to the eight-argument form,
		// which supplies "N", so an array shorter than eight throws
		// ArrayIndexOutOfBoundsException.
		if (params.length == 9)
			tmpx = confirmRefuse(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7],
					params[8]);
		else
			tmpx = confirmRefuse(params[0], params[1], params[2], params[3], params[4], params[5], params[6],
					params[7]);

		return tmpx;

	}

	public String[] confirmRefuse(String yymm, String referenceNo, String employeeID, String bookNo,
			String printStatus, String forAr, String doctorAddress1, String doctorAddress2) throws Exception {
		return confirmRefuse(yymm, referenceNo, employeeID, bookNo, printStatus, forAr, doctorAddress1, doctorAddress2,
				"N");
	}

	public String[] confirmRefuse(String yymm, String referenceNo, String employeeID, String bookNo,
			String printStatus, String forAr, String doctorAddress1, String doctorAddress2, String wantBook)
			throws Exception {

		System.out.println("CONFIRM " + yymm + " " + referenceNo + " " + employeeID + " " + bookNo + " "
				+ printStatus + " " + forAr + " " + doctorAddress1 + " " + doctorAddress2);

		// Each lookup failure here throws RteException with code 9 before anything is written.
		Mrecord appln = CFile.opens("cunderwrite", "appln" + yymm);
		if (!appln.equal(referenceNo))
			throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd"), 9);

		System.out.println("confirm A");

		String now = DateInfo.sysDate();
		String yyyy = now.substring(0, 4);

		Mrecord pre = CFile.opens("cunderwrite", "preunderwrt");
		if (!pre.equal(employeeID + referenceNo))
			throw new RteException(
					M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9 preunderwrt"),
					9);

		Mrecord appBook = CFile.opens("cunderwrite", "appbook" + yymm);
		// The application book key drops the first character of bookNo, e.g. "A00123" is looked up
		// as "00123"; the detail loops below reuse this trimmed key.
		if (!appBook.equal(bookNo.substring(1)))
			throw new RteException(M.stou(
					"\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd"),
					9);

		System.out.println("confirm A.1");
		String reserve = appBook.get("reserve");

		String typout;
		// Z or S gives POSTPONE_PRE, C or R gives CANCEL_PRE, and any other character gives
		// REFUSE_PRE; an empty reserve throws StringIndexOutOfBoundsException.
		if (reserve.charAt(0) == 'Z' || reserve.charAt(0) == 'S')
			typout = ProcessID.POSTPONE_PRE;
		else if (reserve.charAt(0) == 'C' || reserve.charAt(0) == 'R')
			typout = ProcessID.CANCEL_PRE;
		else
			typout = ProcessID.REFUSE_PRE;

		System.out.println("confirm A.2");
		CFile.opens("cunderwrite", "job" + yymm);
		Mrecord bd = CFile.opens("cunderwrite", "bookdetail" + yyyy);
		Mrecord ot = CFile.opens("cunderwrite", "othertext" + yyyy);
		Mrecord ubook = CFile.opens("cunderwrite", "ubook" + yyyy);
		System.out.println("confirm A.3");
		Mrecord appbd = CFile.opens("cunderwrite", "appbookdetail" + yymm);
		Mrecord appot = CFile.opens("cunderwrite", "appothertext" + yymm);
		Mrecord bp = CFile.opens("cunderwrite", "bookpool");
		System.out.println("confirm A.4");
		Mrecord lp = CFile.opens("cunderwrite", "letterpool");
		System.out.println("confirm B1");

		System.out.println("confirm B");

		// Both numbers are drawn before Refuse2 runs because outBook is passed into refuseNewCase,
		// and both numbers appear in the job remark and the pools.
		String outBook = BookNumber.getOutBookNumber();

		System.out.println("confirm B2");

		String letterNo = BookNumber.getLetterNumber();

		System.out.println("confirm B3");

		Refuse2 r = new Refuse2(manit.rte.UserInfo.getInstance(), yymm, referenceNo);

		r.refuseNewCase(reserve, yyyy, outBook, forAr, wantBook);
		String refuseID = r.refuseID();

		System.out.println("b4");
		// a paid premium has to be returned
		if (!M.itis(appln.get("payDate"), '0')) {

			System.out.println("b5");
			Mrecord rtn = CFile.opens("cunderwrite", "returnpremium");
			System.out.println("b6");

			// Any return premium already filed under the incoming bookNo is deleted, and the new
			// one is keyed by outBook with zero-filled dates and recorder.
			if (rtn.equal(bookNo)) {
				rtn.delete();
			}

			System.out.println("b7");
			rtn.set(' ');
			rtn.set("bookNo", outBook);
			System.out.println("b8");
			rtn.set("refuseID", refuseID);
			System.out.println("b9");
			rtn.set("sendDate", now);
			System.out.println("b10");
			rtn.set("returnDate", "00000000");
			rtn.set("rushDate", "00000000");
			rtn.set("recorder", "0000000");
			rtn.set("remark", "");
			System.out.println("b11");
			rtn.insert();
		}
		System.out.println("confirm D");

		// The job remark joins the three numbers with slashes, e.g. outBook 650012, refuseID 0007
		// and letterNo 000341 give "650012/0007/000341"; the returned seqNo is stored in ubook.
		String seqNo = InsertJob.insertJob(yymm, referenceNo, typout, now,
				outBook + "/" + refuseID + "/" + letterNo);

		ubook.set(' ');
		ubook.set("bookNo", outBook);
		ubook.set("bookType", appBook.get("bookType"));
		ubook.set("letterNo", letterNo);
		ubook.set("rushyyyy", "0000");
		ubook.set("rushBook", "000000");
		ubook.set("section", Structure.sectionByEmployeeID(employeeID));
		ubook.set("referenceNo", referenceNo);
		ubook.set("preName", appln.get("preName"));
		ubook.set("firstName", appln.get("firstName"));
		ubook.set("lastName", appln.get("lastName"));
		ubook.set("sendDate", now);
		ubook.set("employeeID", employeeID);
		ubook.set("insuredType", appBook.get("insuredType"));
		ubook.set("yymm", yymm);
		ubook.set("receiveDate", M.clears('0', 8));
		ubook.set("jobNo", "00");
		ubook.set("seqNo", seqNo);
		ubook.set("status", printStatus);
		ubook.set("branch", appln.get("branch"));
		ubook.set("portBranch", appln.get("branch"));
		ubook.insert();

		appBook.set("yyyy", yyyy);
		appBook.set("toBookNo", outBook);
		appBook.update();

		System.out.println("confirm E");

		bookNo = bookNo.substring(1);

		// The loop runs while great or next succeeds and the record's bookNo still equals the
		// trimmed key, copying each line under outBook; a book with no lines copies nothing.
		for (boolean b = appbd.great(bookNo); b && appbd.get("bookNo").compareTo(bookNo) == 0; b = appbd.next()) {

			bd.set(' ');
			bd.set("bookNo", outBook);
			bd.set("messageType", appbd.get("messageType"));
			bd.set("sequence", appbd.get("sequence"));
			bd.set("messageCode", appbd.get("messageCode"));
			bd.insert();
		}

		System.out.println("confirm F");

		for (boolean b = appot.great(bookNo); b && appot.get("bookNo").compareTo(bookNo) == 0; b = appot.next()) {

			ot.set(' ');
			ot.set("bookNo", outBook);
			ot.set("messageType", appot.get("messageType"));
			ot.set("sequence", appot.get("sequence"));
			ot.set("message", appot.get("message"));
			ot.insert();
		}

		System.out.println("confirm G");

		// Print status S or A also files the book in hbotobr and sends the default pre SMS;
		// otherwise the SMS variant is 2 for a metro branch and 3 for the rest.
		if (printStatus.compareTo("S") == 0 || printStatus.compareTo("A") == 0) {
			Mrecord hb = CFile.opens("cunderwrite", "hbotobr");

			hb.set("portBranch", appln.get("branch"));
			hb.set("yyyy", yyyy);
			hb.set("bookNo", outBook);
			hb.insert();

			BookSMS.sendPreSMS(yyyy, outBook);

		} else if (Branch.isMetroBranch(appln.get("branch")))
			BookSMS.sendPreSMS(yyyy, outBook, 2);
		else
			BookSMS.sendPreSMS(yyyy, outBook, 3);

		System.out.println("confirm H");

		bp.set(' ');
		bp.set("yyyy", yyyy);
		bp.set("bookNo", outBook);
		bp.set("sendDocDate", now);
		bp.set("receiveDocDate", "00000000");
		bp.set("employeeID", employeeID);
		// Only S gives Y here; A is filed in hbotobr but still gets N.
		bp.set("printStatus", (printStatus.compareTo("S") == 0) ? "Y" : "N");
		bp.insert();
		lp.set(' ');
		lp.set("yyyy", yyyy);
		lp.set("letterNo", letterNo);
		lp.set("referenceNo", referenceNo);
		lp.set("address1", doctorAddress1);
		lp.set("address2", doctorAddress2);
		lp.set("sendToInsuredDate", now);
		lp.set("receiveDateFromInsured", "00000000");
		lp.set("status", "1");
		lp.set("printStatus", "N");
		lp.set("remark", "");
		lp.set("letterType", "05");

		// For an ADC branch with a blank attachment field, the letter's printStatus becomes X
		// instead of N.
		if (Branch.isADC(appln.get("branch")) && appln.get("attachment").trim().length() == 0)
			lp.set("printStatus", "X");

		if (forAr != null)
			lp.set("forAr", forAr);

		lp.insert();

		// The entry is found again right before deletion and is removed only if it is still there.
		if (pre.equal(employeeID + referenceNo))
			pre.delete();

		// For a SET plan whose status is not O, the fund adjustment keyed by yymm plus referenceNo
		// has its approved amount reset to nine zeros.
		if (appln.get("status").compareTo("O") != 0 && PlanType.isSETPlan(appln.get("planCode"))) {
			Mrecord adjust = CFile.opens("cunderwrite", "adjustfund");
			if (adjust.equal(yymm + referenceNo)) {
				adjust.set("approveAmount", M.clears('0', 9));
				adjust.update();
			}
		}

		return new String[] { refuseID, yyyy, outBook, letterNo };

	}
}
