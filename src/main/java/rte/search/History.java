package rte.search;

import java.util.Hashtable;
import java.util.Vector;

import layout.underwrite.Ihistory;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import utility.support.DateInfo;

/**
 * What the history searches of the checkers share (master MstSearch, application AppSearch,
 * branch BraSearch). Their parameter is the checkers' search vector: 0 Boolean show income and
 * phone, 1 Boolean, 2 Character plan type, 3 Character person kind, 4 plan code, 5 ID number,
 * 6 pay date, 7 birth date, 8 String[] {tempPolicyNo, applicationNo, policyNo, ...} of the case
 * being checked (left out of its own history), 9.. String[] {first name, last name} per name the
 * person has gone by. Their result is Object[] {String[] Ihistory values in layout order, Vector of
 * privilege rows}.
 */
public class History
{
	/** Policy statuses of policies that no longer count (lapsed, surrendered, void, ...). */
	public static final String ENDED = "D#*SXNL";

	public static boolean paramOK(Object param)
	{
		return param instanceof Vector && (((Vector) param).size() == 0 || ((Vector) param).size() >= 9);
	}

	public static String idNo(Vector v)
	{
		return v.size() > 5 && v.elementAt(5) != null ? v.elementAt(5).toString().trim() : "";
	}

	/** {tempPolicyNo, applicationNo, policyNo} of the case being checked. */
	public static String[] current(Vector v)
	{
		String[] c = v.size() > 8 && v.elementAt(8) instanceof String[] ? (String[]) v.elementAt(8) : new String[0];
		String[] r = {"", "", ""};
		for (int i = 0; i < 3 && i < c.length; i++)
			r[i] = c[i] == null ? "" : c[i].trim();
		return r;
	}

	/** The {first, last} name pairs. */
	public static Vector names(Vector v)
	{
		Vector n = new Vector();
		for (int i = 9; i < v.size(); i++)
			if (v.elementAt(i) instanceof String[] && ((String[]) v.elementAt(i)).length >= 2)
				n.addElement(v.elementAt(i));
		return n;
	}

	/** Whether a record's ID number or name is one the search vector names. */
	public static boolean samePerson(Vector v, String idNo, String first, String last)
	{
		return samePerson(idNo(v), names(v), idNo, first, last);
	}

	/** Whether a record's ID number or name is the given ID number or one of the name pairs. */
	public static boolean samePerson(String id, Vector n, String idNo, String first, String last)
	{
		id = id == null ? "" : id.trim();
		if (id.length() > 0 && !M.itis(id, '0') && id.equals(idNo == null ? "" : idNo.trim()))
			return true;
		for (int i = 0; n != null && i < n.size(); i++) {
			if (!(n.elementAt(i) instanceof String[]) || ((String[]) n.elementAt(i)).length < 2)
				continue;
			String[] fl = (String[]) n.elementAt(i);
			if (fl[0] != null && fl[1] != null && fl[0].trim().length() > 0 && fl[0].trim().equals(first.trim()) && fl[1].trim().equals(last.trim()))
				return true;
		}
		return false;
	}

	public static Ihistory empty(Vector v)
	{
		char plan = v.size() > 2 && v.elementAt(2) instanceof Character ? ((Character) v.elementAt(2)).charValue() : ' ';
		char kind = v.size() > 3 && v.elementAt(3) instanceof Character ? ((Character) v.elementAt(3)).charValue() : ' ';
		return new Ihistory(false, plan, kind);
	}

	public static void add(Ihistory h, String field, String amount)
	{
		String a = amount == null ? "" : amount.trim();
		if (a.length() == 0 || !M.numeric(a))
			return;
		h.set(field, M.addnum(h.get(field), a));
	}

	public static Object[] result(Ihistory h)
	{
		return new Object[] {h.toStrings(), new Vector()};
	}

	/** The nameIDs of the master service for the person (by citizen ID, then by name). */
	public static Vector nameIDs(Vector v)
	{
		return nameIDs(idNo(v), names(v));
	}

	/** The nameIDs of the master service for an ID number and name pairs {first, last}. */
	public static Vector nameIDs(String id, Vector n)
	{
		Hashtable seen = new Hashtable();
		Vector ids = new Vector();
		id = id == null ? "" : id.trim();
		if (id.length() > 0 && !M.itis(id, '0')) {
			Vector persons = MasicSearch.records("person@mstperson", 3, id);
			for (int i = 0; i < persons.size(); i++) {
				String pid = ((Record) persons.elementAt(i)).get("personID").trim();
				Vector nm = MasicSearch.records("name@mstperson", 1, pid);
				for (int j = 0; j < nm.size(); j++)
					addId(ids, seen, ((Record) nm.elementAt(j)).get("nameID"));
			}
		}
		for (int i = 0; n != null && i < n.size(); i++) {
			if (!(n.elementAt(i) instanceof String[]) || ((String[]) n.elementAt(i)).length < 2)
				continue;
			String[] fl = (String[]) n.elementAt(i);
			if (fl[0] == null || fl[0].trim().length() == 0)
				continue;
			Mrecord nm = MasicSearch.open("name@mstperson", 2);
			if (nm == null)
				break;
			for (boolean ok = nm.equal(fl[0].trim()); ok && nm.get("firstName").trim().equals(fl[0].trim()); ok = nm.next())
				if (nm.get("lastName").trim().equals(fl[1].trim()))
					addId(ids, seen, nm.get("nameID"));
		}
		return ids;
	}

	static void addId(Vector ids, Hashtable seen, String id)
	{
		id = id.trim();
		if (id.length() > 0 && seen.put(id, id) == null)
			ids.addElement(id);
	}

	/** The yymm of this month and the months before it, count in all. */
	public static Vector lastMonths(int count)
	{
		Vector v = new Vector();
		String d = DateInfo.sysDate();
		for (int i = 0; i < count; i++) {
			v.addElement(d.substring(2, 6));
			d = DateInfo.previousMonth(d);
		}
		return v;
	}

	/** Whether a period table exists in the store (has a layout and data). */
	public static boolean exists(String table)
	{
		return Masic.fileStatus(table) == 2;
	}

	/**
	 * The applications underwriting holds for a person (applnYYMM@cunderwrite of the last twelve
	 * months, by ID number or name), as Object[] {yymm, Record}.
	 */
	public static Vector applications(String id, Vector n)
	{
		Vector out = new Vector();
		Vector months = lastMonths(12);
		for (int i = 0; i < months.size(); i++) {
			String yymm = (String) months.elementAt(i);
			if (!exists("appln" + yymm + "@cunderwrite"))
				continue;
			Mrecord a = MasicSearch.open("appln" + yymm + "@cunderwrite", 0);
			for (boolean ok = a != null && a.first(); ok; ok = a.next())
				if (samePerson(id, n, a.get("idNo"), a.get("firstName"), a.get("lastName")))
					out.addElement(new Object[] {yymm, a.copy()});
		}
		return out;
	}

	/** The temp policy numbers of a person's branch cases (nbinsured@cbranch by ID number or name). */
	public static Vector branchCases(String id, Vector n)
	{
		Vector out = new Vector();
		Mrecord ins = MasicSearch.open("nbinsured@cbranch", 0);
		for (boolean ok = ins != null && ins.first(); ok; ok = ins.next())
			if (samePerson(id, n, ins.get("idNo"), ins.get("firstName"), ins.get("lastName"))
					&& !out.contains(ins.get("tempPolicyNo").trim()))
				out.addElement(ins.get("tempPolicyNo").trim());
		return out;
	}

	public static String str(Object o)
	{
		return o == null ? "" : o.toString().trim();
	}

	public static Vector vec(Object o)
	{
		return o instanceof Vector ? (Vector) o : new Vector();
	}
}
