/*
 * Exports sendsms.txt, a semicolon-separated list of BookID.PRE_INFORM, PRE_EXTRA and PRE_REFUSE
 * book records sent between a fixed start date and today, one row per matching short message. The
 * constructor writes the header and walks the book file by send date. It joins each book to its
 * application and to two sales entries from GetSaleStruct, then finds the matching messages;
 * printDetail and printStringArray build and write each row.
 */
package rte.bl.underwrite.test;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BookID;

public class ListTestSMS {
	FileOutputStream fileOut;

	public static void main(String args[]) {
		try {
			String fromDate = "25551018";
			String toDate = DateInfo.sysDate();
			new ListTestSMS(fromDate, toDate);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	String header[] = {"applicationNo", "tempPolicyNo", "branch", "agent", 
		"bookNo", "bookType", "status", "bookDate", "messageDate", 
		"strA", "nameA", "idA", "strB", "nameB", "idB",
		"salesName", "phoneNo", "message"};
	private ListTestSMS(String fromDate, String toDate) throws Exception {
		fileOut = new FileOutputStream("sendsms.txt");
		printStringArray(header);
		// Only the book file for the start date's year is opened, and that same year prefixes each
		// SMS reference number.
		String yy = fromDate.substring(0, 4);
		Mrecord appln, book, msg;
		book = CFile.opens("cunderwrite", "ubook"+yy);
		msg = CFile.opens("cusms", "shortmsg");
		
		book.start(5); //sendDate
		msg.start(3); //referenceNo
		GetSaleStruct gss = new GetSaleStruct();
		String sales[][];
		boolean found = book.equalGreat(fromDate);
		// equalGreat positions on the first book at or after fromDate; the loop ends at the first
		// sendDate past toDate or at the end of the file.
		while (found && M.cmps(book.get("sendDate"), toDate) <= 0) {
			if (!Branch.isADC(book.get("branch")) && !Branch.isChannelBranch(book.get("branch"))) {
				String bookType = book.get("bookType");
				if (bookType.compareTo(BookID.PRE_INFORM) == 0
					|| bookType.compareTo(BookID.PRE_EXTRA) == 0
					|| bookType.compareTo(BookID.PRE_REFUSE) == 0
				) {
					String yymm = book.get("yymm");
					String referenceNo = book.get("referenceNo");
					appln = CFile.opens("cunderwrite", "appln"+yymm);
					if (!appln.equal(referenceNo)) {
						// Every skip path advances book before continue, because the loop's own
						// next call at the bottom would be bypassed and the same record read again
						// forever.
						found = book.next();
						continue;
					}
					sales = null;
					if (appln.get("tempPolicyNo").trim().length() == 0) {
						sales = gss.getMasterSales(appln.get("agent"));
					} else {
						sales = gss.getSales(appln.get("tempPolicyNo"));
					}
					
					if(sales == null){
						found = book.next();
						continue;
					}
					
					// The SMS key joins the four-character year with bookNo; every message sharing
					// that key becomes its own row.
					referenceNo = yy+book.get("bookNo");
					boolean msgFound = msg.equal(referenceNo);
					while (msgFound && M.cmps(msg.get("referenceNo"), referenceNo) == 0) {
						printDetail(book.copy(), appln.copy(), msg.copy(), sales);
						msgFound = msg.next();
					}
				}
			}
			found = book.next();
		}
	}
	
	private void printDetail(Record book, Record appln, Record smsRec, String sales[][]) throws Exception {
		int i = 0;
		String value[] = new String[18];
		value[i++] = appln.get("applicationNo");
		value[i++] = appln.get("tempPolicyNo");
		value[i++] = appln.get("branch");
		value[i++] = appln.get("agent");
		value[i++] = book.get("bookNo");
		value[i++] = book.get("bookType");
		value[i++] = book.get("status");
		value[i++] = book.get("sendDate");
		value[i++] = smsRec.get("sendDate");
		// Requires sales to have at least two rows of five columns; columns 0, 1 and 4 of each row
		// fill the strA/nameA/idA and strB/nameB/idB header slots.
		value[i++] = sales[0][0];
		value[i++] = sales[0][1];
		value[i++] = sales[0][4];
		value[i++] = sales[1][0];
		value[i++] = sales[1][1];
		value[i++] = sales[1][4];
		value[i++] = smsRec.get("salesName");
		value[i++] = smsRec.get("receiver");
		value[i++] = smsRec.get("message");
		printStringArray(value);
	}
	
	private void printStringArray(String value[]) throws Exception {	
		String s = "";
		for (int i = 0; i < value.length; i++) {
			s += value[i]+";";
		}
		fileOut.write(M.utos(s+"\n"));
		
	}
}
