package rte.search.underwrite.application;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import utility.support.DateInfo;

/**
 * Finds the month file appln<yymm>@cunderwrite that holds an application, looking back month by
 * month from the current one (yymm: the last two digits of the year, as the system date gives
 * it, and the month). The number is an application number (key 0) or a policy number (key 1).
 * As a task: parameter the number, or {number, ...}; result String[] {yymm, applicationNo}, or
 * null when no file of the last 24 months holds it.
 */
public class WhichYYMM extends Mrte
{
	/**
	 * Set only when a month file holds the number; both stay null otherwise.
	 */
	String yymm;
	Record record;

	public WhichYYMM()
	{
	}

	/** Searches number in the months before yymm (from the current month when yymm is null). */
	public WhichYYMM(String number, String yymm, int months)
	{
		search(number, yymm, months);
	}

	void search(String number, String from, int months)
	{
		// Characters 3 and 4 of the system date give yy, and 5 and 6 give mm.
		String d = DateInfo.sysDate();
		int yy = Integer.parseInt(d.substring(2, 4)), mm = Integer.parseInt(d.substring(4, 6));
		// A four-character from replaces the current month; null or any other length keeps it. The
		// search starts at that month itself.
		if (from != null && from.trim().length() == 4) {
			yy = Integer.parseInt(from.substring(0, 2));
			mm = Integer.parseInt(from.substring(2, 4));
		}
		number = number.trim();
		// A blank number searches nothing.
		for (int i = 0; i < months && number.length() > 0; i++) {
			// Two digits each, e.g. yy 5 and mm 7 give "0507".
			String ym = (yy < 10 ? "0" : "") + yy + (mm < 10 ? "0" : "") + mm;
			// Only month files whose fileStatus is 2 are opened; others are skipped.
			if (Masic.fileStatus("appln" + ym + "@cunderwrite") == 2) {
				Mrecord m = Masic.opens("appln" + ym + "@cunderwrite");
				// Tries key 0 as an application number, then key 1 as a policy number; the trimmed
				// field must equal the number exactly.
				boolean ok = m.equal(number) && m.get("applicationNo").trim().equals(number);
				if (!ok) {
					m.start(1);
					ok = m.equal(number) && m.get("policyNo").trim().equals(number);
				}
				if (ok) {
					yymm = ym;
					record = m.copy();
					return;
				}
			}
			// Steps back one month: January goes to December of the year before, and year 00 wraps
			// to 99, so "0001" is followed by "9912".
			if (--mm == 0) {
				mm = 12;
				yy = yy == 0 ? 99 : yy - 1;
			}
		}
	}

	/** The application found, or null. */
	public Record getRecord()
	{
		return record;
	}

	public String getYYMM()
	{
		return yymm;
	}

	public boolean paramOK(Object param)
	{
		return param instanceof String || (param instanceof String[] && ((String[]) param).length > 0);
	}

	public Object result(Object param) throws Exception
	{
		// Only the first entry of an array parameter is read.
		String no = param instanceof String ? (String) param : ((String[]) param)[0];
		search(no, null, 24);
		if (record == null)
			return null;
		return new String[] { yymm, record.get("applicationNo") };
	}
}
