package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/**
 * What an inform book of an application asks: its message codes (bookdetail<yyyy>, by bookNo),
 * its free text lines (othertext<yyyy>) and the medical checks asked (informhealth<yyyy>:
 * medicalCode). The application's own copies (appbookdetail / appothertext / appinformhealth)
 * are read when the book number starts with "A".
 */
public class InformBook
{
	Vector codes = new Vector(), letters = new Vector(), med = new Vector();

	public InformBook(String yymm, String applicationNo, String yyyy, String bookNo)
	{
		String pre = bookNo.startsWith("A") ? "app" : "";
		read("cunderwrite", pre + "bookdetail" + yyyy, bookNo, "messageCode", codes);
		read("cunderwrite", pre + "othertext" + yyyy, bookNo, "text", letters);
		read("cunderwrite", pre + "informhealth" + yyyy, bookNo, "medicalCode", med);
	}

	static void read(String schema, String table, String bookNo, String field, Vector v)
	{
		Mrecord m = Masic.opens(table + "@" + schema);
		if (m.lastError() != 0 || !m.layout().hasField(field))
			return;
		for (boolean ok = m.equalGreat(bookNo); ok && m.get("bookNo").trim().equals(bookNo.trim()); ok = m.next())
			v.addElement(m.get(field).trim());
	}

	/** {message codes, text lines}. */
	public Vector[] getDetail()
	{
		return new Vector[] { codes, letters };
	}

	public Vector getMed()
	{
		return med;
	}
}
