package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * What an inform book of an application asks, by message type of bookdetail<yyyy> (as
 * UpdateInformBook writes them): 01 reasons, 02 inform codes, 03 documents, 04 remarks; each
 * entry is the message code followed by the other text of the same type and sequence
 * (othertext<yyyy>), as GetPreBook joins them. The medical checks asked are the medicalCode of
 * informhealth<yyyy>. A book number "B..." is read from the application's own copies
 * (appbookdetail / appothertext / appinformhealth of yymm) without the "B".
 */
public class InformBook
{
	Vector[] detail = new Vector[] { new Vector(), new Vector(), new Vector(), new Vector() };
	Vector letters = new Vector(), med = new Vector();

	public InformBook(String yymm, String applicationNo, String yyyy, String bookNo)
	{
		boolean app = bookNo.startsWith("B");
		// "B123" reads the app files of yymm with book "123". Any other number reads the files of
		// yyyy with the book number as given.
		String pre = app ? "app" : "", period = app ? yymm : yyyy, bno = app ? bookNo.substring(1) : bookNo;
		Mrecord text = Masic.opens(pre + "othertext" + period + "@cunderwrite");
		// When othertext cannot be opened, the message codes are kept without text.
		boolean haveText = text.lastError() == 0;
		read(text, bno, "message", letters);
		Mrecord m = Masic.opens(pre + "bookdetail" + period + "@cunderwrite");
		for (boolean ok = m.lastError() == 0 && m.equalGreat(bno); ok && m.get("bookNo").trim().equals(bno.trim()); ok = m.next()) {
			// messageType "01" to "04" maps to detail 0 to 3, and any other type is skipped.
			int type = M.ctoi(m.get("messageType")) - 1;
			if (type < 0 || type > 3)
				continue;
			String s = m.get("messageCode").trim();
			// othertext is keyed by bookNo, messageType and sequence joined as stored.
			if (haveText && text.equal(m.get("bookNo") + m.get("messageType") + m.get("sequence")))
				s += text.get("message").trim();
			detail[type].addElement(s);
		}
		// text is closed only here because the loop above still reads it.
		m.close();
		text.close();
		read(Masic.opens(pre + "informhealth" + period + "@cunderwrite"), bno, "medicalCode", med);
	}

	static void read(Mrecord m, String bookNo, String field, Vector v)
	{
		// A file that failed to open, or one without the field, leaves v unchanged.
		if (m.lastError() != 0 || !m.layout().hasField(field))
			return;
		for (boolean ok = m.equalGreat(bookNo); ok && m.get("bookNo").trim().equals(bookNo.trim()); ok = m.next())
			v.addElement(m.get(field).trim());
	}

	/** {reasons, inform codes, documents, remarks} (message types 01 to 04). */
	public Vector[] getDetail()
	{
		return detail;
	}

	public Vector getMed()
	{
		return med;
	}
}
