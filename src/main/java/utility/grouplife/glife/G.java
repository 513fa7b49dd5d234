package utility.grouplife.glife;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * Group life (glife) helpers: key padding, the last policy year of a group policy
 * (insured@glife), the end date of a member's cover, and the sums of the life, accident (accd)
 * and disability (tpdi) benefits of a member group (gname@glife *_mode: "0" no cover).
 */
public class G {

	/** s padded with blanks (or cut) to n characters, as the key fields hold it. */
	public static String fblank(String s, int n)
	{
		// Null counts as "": fblank("AB", 5) gives "AB   ", and fblank("ABCDEFG", 5) gives
		// "ABCDE".
		StringBuffer b = new StringBuffer(s == null ? "" : s);
		if (b.length() > n)
			return b.substring(0, n);
		while (b.length() < n)
			b.append(' ');
		return b.toString();
	}

	/** The latest policy year of a group policy in insured@glife; "" when it has none. */
	public static String getLastPolyear(String polno)
	{
		String year = "";
		Mrecord r = null;
		try {
			r = Masic.opens("insured@glife");
			// Trimmed and padded to 5 characters so it matches the key field exactly.
			String key = fblank(polno.trim(), 5);
			// The year of the last row of the policy in key order is kept.
			for (boolean ok = r.equal(key); ok && r.get("polno").equals(key); ok = r.next())
				year = r.get("polyear");
		}
		catch (Exception e) {
		}
		finally {
			if (r != null)
				r.close();
		}
		return year;
	}

	/**
	 * End of a member's cover: the member's expiry date, but not after the expiry of the policy
	 * year (insured@glife). insured is a record the caller provides for the policy year's layout.
	 */
	public static String getEnddate(Object insured, String polno, String polyear, String expdate)
	{
		String end = expdate == null ? "" : expdate.trim();
		Mrecord r = null;
		try {
			r = Masic.opens("insured@glife");
			// polyear is appended as given, with no padding.
			String key = fblank(polno.trim(), 5) + polyear;
			if (r.equal(key)) {
				String pe = r.get("expdate").trim();
				// The policy year's expiry replaces the member's when the member's is empty or
				// starts with "0", or when the year's is earlier. Dates are compared as text, so
				// both must share one format.
				if (end.length() == 0 || end.startsWith("0") || (pe.length() > 0 && !pe.startsWith("0") && pe.compareTo(end) < 0))
					end = pe;
				if (insured instanceof Record)
					((Record) insured).set((Record) r);
			}
		}
		catch (Exception e) {
		}
		finally {
			if (r != null)
				r.close();
		}
		return end;
	}

	/**
	 * Sum assured of a benefit for a member: none when the group's mode for it is "0"; the code
	 * names no other amounts, so otherwise the sum is the member's salary (the sum basis the
	 * callers pass).
	 */
	static String sum(Record gname, String mode, String salary)
	{
		String m = gname.layout().hasField(mode) ? gname.get(mode).trim() : "";
		// A missing or blank mode field, mode "0", or a blank salary all give "0".
		if (m.length() == 0 || m.equals("0") || salary == null || salary.trim().length() == 0)
			return "0";
		return salary.trim();
	}

	/**
	 * Sum that is protected (reinsured): the sum itself for a member who passed medical
	 * underwriting; else at most the policy year's free cover limit (insured fcl_limit).
	 */
	static String protect(Record ins, boolean medflag, String sum)
	{
		if (medflag || ins == null || !ins.layout().hasField("fcl_limit"))
			return sum;
		try {
			// A limit of 0 or less means no cap. Non-numeric text leaves the sum unchanged. A sum
			// of 500000 with a limit of 300000 gives "300000".
			double limit = Double.parseDouble(ins.get("fcl_limit").trim());
			double s = Double.parseDouble(sum.trim());
			if (limit > 0 && s > limit)
				return ins.get("fcl_limit").trim();
		}
		catch (NumberFormatException e) {
		}
		return sum;
	}

	/**
	 * The unused and personType arguments are not read.
	 */
	public static String calLifesum(Record gname, String salary, String unused, String personType)
	{
		return sum(gname, "life_mode", salary);
	}

	public static String calAccdsum(Record gname, String salary, String unused, String personType)
	{
		return sum(gname, "accd_mode", salary);
	}

	public static String calTpdisum(Record gname, String salary, String unused, String personType)
	{
		return sum(gname, "tpdi_mode", salary);
	}

	public static String calLifeprotect(Record ins, boolean medflag, String sum)
	{
		return protect(ins, medflag, sum);
	}

	public static String calAccdprotect(Record ins, boolean medflag, String sum)
	{
		return protect(ins, medflag, sum);
	}

	public static String calTpdiprotect(Record ins, boolean medflag, String sum)
	{
		return protect(ins, medflag, sum);
	}
}
