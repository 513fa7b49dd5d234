package rte.search.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;
import rte.search.sms.InsertShortMsg;

/**
 * Tells the sales person of an application by SMS that underwriting has issued a book (memo) for
 * it. Parameter: String[] {book year yyyy, book number, mode} where mode is what BookSMS passes:
 * 0 or 1 the book goes to the branch, 2 it is mailed (metro branch), 3 it is mailed (other
 * branch). Reads the book (ubook<yyyy>@cunderwrite, key bookNo), its application (appln<yymm>
 * of the book, else the month that holds it), the agent's mobile phone (person@sales) and queues
 * the message with InsertShortMsg (type "BOOK" + mode, reference the application number).
 * Result: the SMS sequence number, or "" when the agent has no mobile phone (nothing to send is
 * not a failure: the callers would stop the book's confirmation on a non-zero status). The wording
 * of the message is this class's own: the product's texts are hidden in BookSMS and stay so.
 */
public class RteSMSBook extends Mrte
{
	public boolean paramOK(Object param)
	{
		// The mode may be left out; it is then 0, and the book goes to the branch.
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String yyyy = p[0].trim();
		String bookNo = p[1].trim();
		int mode = p.length > 2 ? M.ctoi(p[2].trim()) : 0;
		Mrecord book = MasicSearch.find("ubook" + yyyy + "@cunderwrite", 0, bookNo);
		// Stops when the book is missing or its trimmed bookNo differs from the one asked for.
		if (book == null || !book.get("bookNo").trim().equals(bookNo))
			exit("RteSMSBook: book " + bookNo + " of " + yyyy + " not found");
		String appNo = book.get("applicationNo").trim();
		// A book without an application number is tied to its application by referenceNo.
		if (appNo.length() == 0)
			appNo = book.get("referenceNo").trim();
		String yymm = book.get("yymm").trim();
		// The book's yymm is used only when it has four characters; otherwise every month is
		// searched.
		Mrecord appln = yymm.length() == 4 ? MasicSearch.find("appln" + yymm + "@cunderwrite", 0, appNo) : null;
		if (appln == null) {
			yymm = Transactions.yymmOf(appNo);
			appln = yymm == null ? null : MasicSearch.find("appln" + yymm + "@cunderwrite", 0, appNo);
		}
		String salesID = appln == null ? "" : appln.get("agent").trim();
		Mrecord sales = salesID.length() == 0 ? null : MasicSearch.find("person@sales", 0, salesID);
		String mobile = Masters.val(sales, "mobilePhone");
		// An empty string is returned, not an error status, because a non-zero status would stop
		// the book's confirmation.
		if (mobile.length() == 0)
			return "";
		// Modes 2 and 3 are mailed, and any other mode names the book's branch.
		String how = mode == 2 || mode == 3 ? "sent by mail" : "sent to branch " + book.get("branch").trim();
		String message = "Book " + bookNo + "/" + yyyy + " for application " + appNo + " "
				+ book.get("firstName").trim() + " " + book.get("lastName").trim() + " " + how;
		// The type is "BOOK" followed by the mode, for example "BOOK2", and the application number
		// is the reference.
		return InsertShortMsg.insert(mobile, book.get("branch"), "BOOK" + mode, "", message, appNo,
				Masters.val(sales, "firstName") + " " + Masters.val(sales, "lastName"));
	}
}
