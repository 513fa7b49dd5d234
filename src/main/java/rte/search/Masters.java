package rte.search;

import manit.Mrecord;
import manit.Record;

/**
 * The policy masters of the master service by policy type: 'O' ordinary ordmast, 'I' industrial
 * indmast, 'W' whole life whlmast (all of schema mstpolicy, key 0 starting with policyNo).
 */
public class Masters
{
	public static final String TYPES = "OIW";

	public static String table(String type)
	{
		switch (type == null || type.trim().length() == 0 ? 'O' : type.trim().charAt(0)) {
		case 'I': return "indmast@mstpolicy";
		case 'W': return "whlmast@mstpolicy";
		default: return "ordmast@mstpolicy";
		}
	}

	/** The master of a policy of the given type, positioned on it, or null. */
	public static Mrecord master(String type, String policyNo)
	{
		// policyNo must not be null, since it is trimmed here.
		return MasicSearch.find(table(type), 0, policyNo.trim());
	}

	/** The type letter of the master file that holds the policy, or "" when none does. */
	public static String typeOf(String policyNo)
	{
		// Search order is O, then I, then W. A number held by more than one master reports the
		// first. Each probe opens its table anew.
		for (int i = 0; i < TYPES.length(); i++)
			if (master(TYPES.substring(i, i + 1), policyNo) != null)
				return TYPES.substring(i, i + 1);
		return "";
	}

	/** The master of a policy of whatever type, or null. */
	public static Mrecord master(String policyNo)
	{
		String t = typeOf(policyNo);
		return t.length() == 0 ? null : master(t, policyNo);
	}

	/** The trimmed value of a field, or "" when the record has no such field. */
	public static String val(Record r, String field)
	{
		// A null record also gives "", so callers can chain lookups that may fail.
		return r != null && r.layout().hasField(field) ? r.get(field).trim() : "";
	}

	/** Sets a field when the record has it. */
	public static void put(Record r, String field, String value)
	{
		if (r.layout().hasField(field))
			r.set(field, value == null ? "" : value);
	}

	/** Every field of the record emptied (text blank, numbers zero). */
	public static void blank(Record r)
	{
		String[] f = r.fieldName();
		for (int i = 0; i < f.length; i++)
			r.set(f[i], "");
	}

	/** A pay period as four digits yypp (the masters keep some as six). */
	public static String period(String payPeriod)
	{
		String p = payPeriod == null ? "" : payPeriod.trim();
		// "004512" becomes "4512". "123456" stays whole, since it does not start with "00", and
		// "4512" is unchanged.
		return p.length() > 4 && p.startsWith("00") ? p.substring(p.length() - 4) : p;
	}

	/** A whole number as text of n digits, zero-filled on the left. */
	public static String zero(String num, int n)
	{
		String s = num == null ? "" : num.trim();
		while (s.length() < n)
			s = "0" + s;
		// zero("45", 4) gives "0045". zero("123456", 4) keeps the rightmost digits, "3456".
		return s.length() > n ? s.substring(s.length() - n) : s;
	}

	/** Text cut or filled with spaces on the right to n characters (as a text key field holds it). */
	public static String pad(String s, int n)
	{
		StringBuffer b = new StringBuffer(s == null ? "" : s);
		while (b.length() < n)
			b.append(' ');
		// pad("AB", 4) gives "AB  ". Longer text keeps its leftmost n characters.
		return b.length() > n ? b.substring(0, n) : b.toString();
	}
}
