/*
 * Creates a pre-underwriting extra-premium book without any consultation step. result checks that
 * the application exists in appln + yymm, takes a new book number and adds a CREATE_PRE_BOOK job.
 * It writes the appbook row and optional tempPolicyNo and payer messages to appothertext. It then
 * has UpdateExtraBook write the book text and returns {bookNo, jobNo}.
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

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.BookID;
import utility.underwrite.ProcessID;
import utility.underwrite.ProcessText;

public class InsertExtraBook extends Mrte {

	String empID, yymm, appno, receiverType, payer, yyyy, bookNo;
	Record app;
	Vector[] vText;

	public boolean paramOK(Object o) {
		return CheckParam.checkObjectArray(o, 6);
	}

	/**
	 * para is {empID, yymm, appno, receiverType, payer, Vector[] text}. empID and payer may be
	 * null, but yymm, appno and receiverType must not be, because toString is called on them.
	 */
	public Object result(Object o) throws Exception {

		Object[] para = (Object[]) o;
		// default employee when none is given
		empID = para[0] == null ? "9009999" : para[0].toString();
		yymm = para[1].toString();
		appno = para[2].toString();
		receiverType = para[3].toString();
		payer = para[4] == null ? null : para[4].toString();
		vText = (Vector[]) para[5];

		Mrecord mAppln = CFile.opens("cunderwrite", "appln" + yymm);
		// When appno is absent, RteException code 9 is raised before a book number is taken or any
		// record is written.
		if (!mAppln.equal(appno)) throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"), 9);
		app = mAppln.copy();

		bookNo = BookNumber.getPreBookNumber();
		System.out.println("BOOK " + bookNo);

		String yyyymmdd = DateInfo.sysDate();

		String textJobNo = bookNo + "/"
				+ ProcessText.INFORM_EXTRA_PREMIUM;

		System.out.println("ins A");
		// This call passes yyyymmdd twice plus "00000000", a longer insertJob argument list than
		// the consult variants use.
		String jobNo = InsertJob.insertJob(yymm, appno, ProcessID.CREATE_PRE_BOOK, yyyymmdd, yyyymmdd, "00000000",
				textJobNo);
		System.out.println("ins B");
		
		Mrecord mAppbook = CFile.opens("cunderwrite", "appbook" + yymm);
		mAppbook.set(' ');
		// substring(1) drops the first character of bookNo. The appothertext rows use the same
		// shortened key.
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


		if (app.get("tempPolicyNo").trim().length() > 0) {
			mAppOther.set(' ');
			mAppOther.set("bookNo", bookNo.substring(1));
			mAppOther.set("messageType", "00");
			mAppOther.set("sequence", "01");// tempPolicyNo
			mAppOther.set("message", app.get("tempPolicyNo"));
			mAppOther.insert();
		}

		System.out.println("ins D " + (payer == null));
		if(payer != null) System.out.println("ins D.1 " + payer);
		// A payer that is null or only spaces writes no row. Otherwise the payer is stored as
		// messageType "00", sequence "00".
		if (payer != null && payer.trim().length() > 0) {
			System.out.println("ins D.1");
			mAppOther.set(' ');
			mAppOther.set("bookNo", bookNo.substring(1));
			mAppOther.set("messageType", "00");
			mAppOther.set("sequence", "00");// payer
			mAppOther.set("message", payer);
			mAppOther.insert();
		}

		System.out.println("ins E " + vText.length);
		// vText.length is read just before this call, so vText must not be null. UpdateExtraBook
		// receives the full, unshortened bookNo.
		UpdateExtraBook ueb = new UpdateExtraBook(yymm, bookNo, vText);
		System.out.println("ins F");
		ueb.updateTempExtraBook();
		System.out.println("ins G");
		return new String[] { bookNo, jobNo };
	}
}
