package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.yellowcard.CheckICForLead;

/**
 * The yellow card (health watch list) as the checker tasks read it: a person is found in
 * yellowindex@cunderwrite (by ID card number, else by last and first name, through
 * CheckICForLead.searchIndex), and the person's cards are the yellowinfo@cunderwrite records whose
 * pointer shares the first 8 characters of the index pointer. A card is in force while its
 * whiteCardDate is all zeros.
 */
public class YellowCard
{
	/** The index records (as Records) of the person. */
	public static Vector index(String idNo, String firstName, String lastName) throws Exception
	{
		Vector v = new Vector();
		// Names are padded or cut to exactly 30 characters before the index search; null names
		// become spaces.
		Vector b = new CheckICForLead().searchIndex(idNo, pad(firstName, 30), pad(lastName, 30), null);
		for (int i = 0; i < b.size(); i++) {
			// Each byte array is wrapped in a new Record with the yellowindex layout.
			Record r = new Record(Masic.layout("yellowindex@cunderwrite"));
			r.putBytes((byte[]) b.elementAt(i));
			v.addElement(r);
		}
		return v;
	}

	/** The cards in force of the person. */
	public static Vector cards(String idNo, String firstName, String lastName) throws Exception
	{
		Vector v = new Vector();
		Vector idx = index(idNo, firstName, lastName);
		Mrecord info = Masic.opens("yellowinfo@cunderwrite");
		// If yellowinfo cannot be opened, the result is an empty Vector, so the checkers answer
		// FALSE.
		if (info.lastError() != 0)
			return v;
		// Key 0 is used for the scan from the pointer prefix below.
		info.start(0);
		for (int i = 0; i < idx.size(); i++) {
			String yptr = ((Record) idx.elementAt(i)).get("yptr");
			// Only the first 8 characters link an index pointer to its cards; a shorter pointer is
			// used whole.
			String p8 = yptr.length() > 8 ? yptr.substring(0, 8) : yptr;
			// Walks forward from the first record at or above p8 while yptr keeps the prefix;
			// pointer "12345678AB" takes every card whose yptr starts with "12345678". Two index
			// rows sharing a prefix add the same cards twice.
			for (boolean ok = info.equalGreat(p8); ok && info.get("yptr").startsWith(p8); ok = info.next())
				if (zeros(info.get("whiteCardDate")))
					v.addElement(info.copy());
		}
		return v;
	}

	/** The cards in force of each person of the lists: idNos[i] with names[i] ({first, last}). */
	public static Vector cards(Vector idNos, Vector names) throws Exception
	{
		Vector v = new Vector();
		// The lists may differ in length; a missing ID number or name pair becomes blanks.
		int n = Math.max(idNos == null ? 0 : idNos.size(), names == null ? 0 : names.size());
		for (int i = 0; i < n; i++) {
			String id = idNos != null && i < idNos.size() ? (String) idNos.elementAt(i) : "";
			// An entry that is not a String[] counts as blank names.
			String[] nm = names != null && i < names.size() && names.elementAt(i) instanceof String[]
				? (String[]) names.elementAt(i) : new String[] { "", "" };
			v.addAll(cards(id, nm[0], nm[1]));
		}
		return v;
	}

	/** A result code of a declined or restricted case: one of 1 to 4, alone or in a list, or a bank (BA) card. */
	public static boolean refused(Record card)
	{
		String rc = card.get("resultCode").trim();
		// Bank cards, by company or health code, are refused whatever their result code.
		if (card.get("companyCode").startsWith("BA") || card.get("healthCode").startsWith("BA"))
			return true;
		// The result code is split on commas and spaces; "5,2" is refused because one part starts
		// with 2, while "5" alone is not.
		String[] s = rc.split("[, ]");
		for (int i = 0; i < s.length; i++)
			if (s[i].length() > 0 && "1234".indexOf(s[i].charAt(0)) >= 0)
				return true;
		return false;
	}

	/** A card that counts for investment and GIO plans: health code FI or BA, or company code BA. */
	public static boolean financial(Record card)
	{
		return card.get("healthCode").startsWith("FI") || card.get("healthCode").startsWith("BA")
			|| card.get("companyCode").startsWith("BA");
	}

	/**
	 * True when every character is '0'.
	 */
	static boolean zeros(String s)
	{
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != '0')
				return false;
		return true;
	}

	/**
	 * Pads with spaces or cuts to exactly n characters; null becomes n spaces.
	 */
	static String pad(String s, int n)
	{
		if (s == null)
			s = "";
		StringBuffer b = new StringBuffer(s);
		while (b.length() < n)
			b.append(' ');
		return b.length() > n ? b.substring(0, n) : b.toString();
	}
}
