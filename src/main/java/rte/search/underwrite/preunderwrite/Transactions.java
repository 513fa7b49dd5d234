package rte.search.underwrite.preunderwrite;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import rte.search.MasicSearch;

/**
 * The application files of underwriting by month (applnYYMM@cunderwrite and the files kept beside
 * it by applicationNo), as the transaction searches read them.
 */
public class Transactions
{
	/** The yymm of the application months held in the store, newest first. */
	public static Vector months()
	{
		Vector v = new Vector();
		// A missing store directory makes the list null, which gives an empty result.
		String[] f = new File(Masic.dataDir(), "cunderwrite").list();
		for (int i = 0; f != null && i < f.length; i++)
			if (f[i].matches("appln[0-9]{4}\\.dat"))
				v.addElement(f[i].substring(5, 9));
		// Sorted ascending as strings, then reversed, so the newest yymm comes first.
		java.util.Collections.sort(v);
		java.util.Collections.reverse(v);
		return v;
	}

	/** The yymm whose applnYYMM holds the application (key 0), or null. */
	public static String yymmOf(String appNo)
	{
		Vector m = months();
		// Months are tried newest first, so the newest month holding the number is returned.
		for (int i = 0; i < m.size(); i++)
			if (MasicSearch.find("appln" + m.elementAt(i) + "@cunderwrite", 0, appNo) != null)
				return (String) m.elementAt(i);
		return null;
	}

	/**
	 * The transaction of an application: Vector {yymm, appln bytes, Vector hrid, hkbn bytes or null,
	 * Vector bnf, Vector adr, Vector extra, Vector payer, Vector hdpd, Vector phone, Vector person,
	 * Vector organize}.
	 */
	public static Vector of(String yymm, String appNo)
	{
		Vector v = new Vector();
		Mrecord a = MasicSearch.find("appln" + yymm + "@cunderwrite", 0, appNo);
		v.addElement(yymm);
		// The slot order is fixed: callers read slots 1, 2, 3, 7 and 8 by index.
		v.addElement(a == null ? null : a.getBytes());
		v.addElement(MasicSearch.bytes("hrid" + yymm + "@cunderwrite", 0, appNo));
		Mrecord kb = MasicSearch.find("hkbn" + yymm + "@cunderwrite", 0, appNo);
		v.addElement(kb == null ? null : kb.getBytes());
		// These eight files fill slots 4 to 11 in this order, each as a Vector of bytes of its
		// rows for the application.
		String[] t = {"bnf", "adr", "extra", "payer", "hdpd", "phone", "person", "organize"};
		for (int i = 0; i < t.length; i++)
			v.addElement(MasicSearch.bytes(t[i] + yymm + "@cunderwrite", 0, appNo));
		return v;
	}
}
