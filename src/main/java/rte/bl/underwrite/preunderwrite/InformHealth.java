/*
 * Reads health-declaration data from cunderwrite files whose names end in the yymm argument.
 * getMedHeader walks the bookdetail headers of one book that have message type "05" and pairs each
 * one with its othertext message, looked up by bookNo + "05" + sequence. getMedListFor returns
 * every informhealth row for one bookNo + sequence pair. Both methods return a Vector of String
 * arrays.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;

import utility.cfile.CFile;

public class InformHealth {

	public static Vector getMedHeader(String yymm, String bookNo)
			throws Exception {
		Mrecord mInformHeader = utility.cfile.CFile.opens("cunderwrite",
				"bookdetail" + yymm);
		Mrecord mInformHealth = utility.cfile.CFile.opens("cunderwrite",
				"othertext" + yymm);

		Vector vReturn = new Vector();
		// Positions at the first header keyed bookNo + "05"; the loop stops once bookNo or the
		// "05" message type changes, so headers of other types under the same book are not walked.
		boolean rs = mInformHeader.equalGreat(bookNo + "05");
		while (rs && mInformHeader.get("bookNo").compareTo(bookNo) == 0
				&& mInformHeader.get("messageType").compareTo("05") == 0) {
			// A header with no matching othertext record is skipped, so the result can hold fewer
			// rows than there are headers. Each row is {sequence, messageCode, message}.
			if (mInformHealth.equal(bookNo + "05"
					+ mInformHeader.get("sequence"))) {
				vReturn.add(new String[] { mInformHeader.get("sequence"),
						mInformHeader.get("messageCode"),
						mInformHealth.get("message") });
			}
			rs = mInformHeader.next();
		}
		return vReturn;
	}

	/**
	 * Returns {medicalCode, detail, status} rows for one bookNo + sequence, or an empty Vector
	 * when nothing matches. The loop test joins the stored bookNo and sequence fields, so the
	 * arguments must match those fields' stored form exactly.
	 */
	public static Vector getMedListFor(String yymm, String bookNo, String sequence) throws Exception {
		Vector vReturn = new Vector();
		Mrecord mInformHealthHeader = utility.cfile.CFile.opens("cunderwrite", "informhealth"
				+ yymm);

		String accKey = bookNo + sequence;
		// equalGreat positions at the first key not below accKey. The loop ends at the first row
		// whose joined key differs from accKey.
		boolean rs = mInformHealthHeader.equalGreat(accKey);
		while(rs && accKey.compareTo(
				mInformHealthHeader.get("bookNo") + mInformHealthHeader.get("sequence")) == 0) {

			vReturn.add(new String[] { mInformHealthHeader.get("medicalCode"), mInformHealthHeader.get("detail"),
					mInformHealthHeader.get("status") });
			rs = mInformHealthHeader.next();
		}

		return vReturn;
	}
	
	public static Vector getTableExpense(String yymm, String appNo) throws Exception {
		Vector vReturn = new Vector();
		return vReturn;
	}
	
	public static Vector getReceiptExpense(String yymm, String appNo) throws Exception {
		Vector vReturn = new Vector();
		return vReturn;
	}

	public static Vector getAllExpense(String yymm, String appNo) throws Exception {
		Vector vReturn = new Vector();
		return vReturn;
	}

	public static String getTableExpense(String yymm, String appNo, String bookNo, String type, String rt03) throws Exception {
		String expense = "0";
		return expense;
	}
	
	public static String getReceiptExpense(String yymm, String appNo, String bookNo, String type, String rt03) throws Exception {
		String expense = "0";
		return expense;
	}
}
