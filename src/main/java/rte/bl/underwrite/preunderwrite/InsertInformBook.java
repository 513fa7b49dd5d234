/*
 * Creates a pre-inform book for an application: it reads the caller's parameter array into fields,
 * checks that the application exists in the monthly appln table, takes a new book number, records
 * a job step through InsertJob, writes the appbook row and up to two appothertext rows, then
 * passes the text to UpdateInformBook. The fields are set at the start of result and read by the
 * later steps, so result must run before anything uses them. It returns the book number and the
 * job sequence number.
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

public class InsertInformBook extends Mrte {
	String empID;
	String yymm;
	String appno;
	String receiverType;
	String payer;
	String yyyy;
	String bookNo;
	Record app;
	Vector[] vText;
	Object[] im;

	public boolean paramOK(Object p) {
		return CheckParam.checkObjectArray(p, 0);
	}

	String TLPType = null ;

	/**
	 * Parameter order is employee ID, yymm, application number, receiver type, payer (may be
	 * null), an array of Vectors of text, an Object array and an optional eighth String; elements
	 * 0 to 3 must be non-null or toString throws.
	 */
	public Object result(Object param) throws Exception {
		Object[] p = (Object[])param;
		System.out.println("Insert Inform Book=" + p.length);
		empID = p[0].toString();
System.out.println("a1");
		yymm = p[1].toString();
System.out.println("a2");
		appno = p[2].toString();
System.out.println("a3");
		receiverType = p[3].toString();
System.out.println("a4");
		payer = p[4] == null ? null : p[4].toString();
System.out.println("a5");
		vText = (Vector[])p[5];
System.out.println("a6");
		im = (Object[]) p[6];
System.out.println("a7");
		if (p.length == 8 ) {
			TLPType = (String)p[7];
		}

		Mrecord ap = CFile.opens("cunderwrite", "appln" + yymm);
		if (!ap.equal(appno))  			// application record not found
			throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"), 9);
System.out.println("a8");
		app = ap.copy();

		bookNo = BookNumber.getPreBookNumber();
System.out.println("BOOK " + bookNo);

		String sysDate = DateInfo.sysDate();
		String comment = (bookNo + '/' + ProcessText.INFORM) ;

System.out.println("ins A");
		String seqno;
		// BD/DM cases get a zero PS receive date; other cases get today's date and, when a
		// non-blank TLP type was passed, a trailing /ADD on the comment, so the remark becomes
		// bookNo/INFORM text/ADD.
		if (checkBD_DM(appno)) {
			seqno = InsertJob.insertJob(yymm, 						// yymm
									appno, 						// app C#
									ProcessID.CREATE_PRE_BOOK, 	// Process C#
									sysDate, 	// Send date
									"00000000", 	// PS. Rec. date
									"00000000",	// Return date
									comment);			// comment
		} 
		else {
			if (TLPType != null && TLPType.trim().length() > 0 ) {
				comment = comment + '/' + "ADD" ;
			}
			seqno = InsertJob.insertJob(yymm, 						// yymm
									appno, 						// app C#
									ProcessID.CREATE_PRE_BOOK, 	// Process C#
									sysDate, 	// Send date
									sysDate, 	// PS. Rec. date
									"00000000",	// Return date
									comment);			// comment
		}
System.out.println("ins B");
		Mrecord big = CFile.opens("cunderwrite", "appbook" + yymm);
		big.set(' ');
		// The book number is stored without its first character here and in both appothertext
		// rows, while the returned bookNo keeps it.
		big.set("bookNo", 			bookNo.substring(1));
		big.set("bookType", 	 	BookID.PRE_INFORM);
		big.set("applicationNo", 	appno);
		big.set("employeeID", 		empID);
		big.set("insuredType", 		receiverType);
		big.set("yyyy", 			"0000");
		big.set("toBookNo", 		"000000");
		big.set("seqNo", 			seqno);
		big.insert();
System.out.println("ins C");

		// Insert temp policy no. and payer
		Mrecord oBig = CFile.opens("cunderwrite", "appothertext" + yymm);
		// Both appothertext rows use message type 00: the temp policy number takes sequence 01 and
		// the payer takes sequence 00, and each is written only when non-blank.
		if (app.get("tempPolicyNo").trim().length() > 0) {
			oBig.set(' ');
			oBig.set("bookNo", bookNo.substring(1));
			oBig.set("messageType", "00");
			oBig.set("sequence", "01");
			oBig.set("message", app.get("tempPolicyNo"));
			oBig.insert();
		}
System.out.println("ins D");
		if (payer != null && payer.trim().length() > 0) {
			oBig.set(' ');
			oBig.set("bookNo", bookNo.substring(1));
			oBig.set("messageType", "00");
			oBig.set("sequence", "00");
			oBig.set("message", payer);
			oBig.insert();
		}

System.out.println("ins E");
		// Insert Message
		UpdateInformBook upi = new UpdateInformBook(yymm, bookNo, vText, im);
System.out.println("ins F");
		upi.updateTempInformBook();
System.out.println("ins G");
		return new String[] { bookNo, seqno };
	}

	// true when the application is a BD or DM case
	boolean checkBD_DM(String appno) throws Exception {
			Mrecord bd = CFile.opens("cunderwrite", "bdunderwrite");
			Mrecord dm = CFile.opens("cunderwrite", "dmunderwrite");

			// start(1) is set on both tables before the lookups by application number; a hit in
			// either table makes the case BD/DM, with BD checked first.
			bd.start(1); dm.start(1);
			if (bd.equal(appno)) return true;
			if (dm.equal(appno)) return true;
			return false;
	}
}
