package rte.search.underwrite.reinsurance;

import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * A new cession number for a reinsurance record. Parameter: Object[] {company code, reinsurance
 * type}. Result: String, the cession, six digits (the history and report code match cessions on
 * their first six characters): one more than the highest numeric cession in reinsure@cunderwrite.
 * The callers give nothing that ties the number to the company or type, so the number runs over
 * the whole table.
 */
public class AccessCession extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Exactly two slots are required, but neither is read.
		return param instanceof Object[] && ((Object[]) param).length == 2;
	}

	public Object result(Object param) throws Exception
	{
		long last = 0;
		Mrecord r = MasicSearch.open("reinsure@cunderwrite", 0);
		if (r == null)
			exit("AccessCession: reinsure@cunderwrite cannot be opened");
		// Walks back from the last key to the first cession that is all digits, skipping blank and
		// non-numeric ones.
		for (boolean ok = r.last(); ok; ok = r.previous()) {
			String c = r.get("cession").trim();
			if (c.length() > 0 && isDigits(c)) {
				last = Long.parseLong(c);
				break;
			}
		}
		// Left-padded to six digits: a last cession of 41 gives "000042", and an empty table gives
		// "000001".
		String s = String.valueOf(last + 1);
		while (s.length() < 6)
			s = "0" + s;
		return s;
	}

	static boolean isDigits(String s)
	{
		for (int i = 0; i < s.length(); i++)
			if (!Character.isDigit(s.charAt(i)))
				return false;
		return true;
	}
}
