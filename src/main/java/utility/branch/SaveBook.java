package utility.branch;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Registers an outgoing book (letter) in this year's book register book<yyyy>@cbranch and gives
 * its number: the next number (6 digits) of the sending section and book type. The arguments are
 * from-section, to-section, user (or reference), book type, code, subject lines and, in the long
 * form, the send status. The register keeps no subject or user (its layout has none).
 */
public class SaveBook {

	public static String insertBook(String from, String to, String user, String bookType, String code,
		String subject1, String subject2)
	{
		return insertBook(from, to, user, bookType, code, subject1, subject2, "", " ");
	}

	public static String insertBook(String from, String to, String user, String bookType, String code,
		String subject1, String subject2, String subject3, String sendStatus)
	{
		String today = DateInfo.sysDate();
		// There is one register per Buddhist year, so book numbers restart in each year's file.
		Mrecord book = CFile.opens("cbranch", "book" + today.substring(0, 4));
		book.start(0);
		// The lock is held from the scan to the insert so that the number found is the one
		// inserted. It is released in finally even when the insert fails.
		book.lock();
		try {
			// From-section and book type are padded or cut to their field widths so that they
			// match the stored key.
			String key = fill(from, book.layout().length("fromSection")) + fill(bookType, book.layout().length("bookType"));
			String last = "000000";
			// Keeps the highest bookNo of this section and type; with none, "000000" is
			// incremented.
			for (boolean ok = book.equal(key); ok && (book.get("fromSection") + book.get("bookType")).equals(key); ok = book.next())
				if (M.cmps(book.get("bookNo").trim(), last) > 0)
					last = book.get("bookNo").trim();
			String bookNo = M.inc(last);
			book.set(' ');
			book.set("fromSection", from);
			book.set("bookType", bookType);
			book.set("bookNo", bookNo);
			book.set("toSection", to);
			book.set("code", code);
			book.set("sendDate", today);
			book.set("receiveDate", "00000000");
			book.set("returnDate", "00000000");
			book.set("receiptDate", "00000000");
			// A null or empty status is stored as one space.
			book.set("sendStatus", sendStatus == null || sendStatus.length() == 0 ? " " : sendStatus);
			if (!book.insert())
				throw new RuntimeException("insert book error " + book.lastError());
			return bookNo;
		}
		finally {
			book.release();
		}
	}

	static String fill(String s, int n)
	{
		String t = s == null ? "" : s;
		// Pads with spaces, then cuts to exactly n; null counts as empty.
		while (t.length() < n)
			t += " ";
		return t.substring(0, n);
	}
}
