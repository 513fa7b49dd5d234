package utility.prename;

import manit.Masic;
import manit.Mrecord;
import utility.support.CodeGroups;
import utility.text.OccupationID;

/**
 * Title (prename) codes: full and abbreviated titles and sex, read from the title table
 * prenamecode@underwrite (key preName; fields fullName, abbName, sex). The military kinds are
 * CodeGroups "prename.Soldier", "prename.CommissionedOfficer", "prename.NonCommissionedOfficer".
 * A code the table does not hold is shown as it is.
 */
public class Prename {

	/**
	 * Opens and closes the table on each call. Gives null for a null, blank or unknown code and on
	 * any error.
	 */
	static String field(String code, String f)
	{
		if (code == null)
			return null;
		Mrecord r = null;
		try {
			r = Masic.opens("prenamecode@underwrite");
			if (code.trim().length() > 0 && r.equal(code.trim()))
				return r.get(f).trim();
		} catch (Exception e) {
		} finally {
			if (r != null)
				r.close();
		}
		return null;
	}

	/** Full title of a code. */
	public static String getFull(String code)
	{
		String s = field(code, "fullName");
		// An unknown code is shown trimmed; a null code gives "".
		return s == null ? (code == null ? "" : code.trim()) : s;
	}

	/** Abbreviated title of a code (the full title when no abbreviation is kept). */
	public static String getAbb(String code)
	{
		String s = field(code, "abbName");
		// A blank abbreviation also falls back to the full title.
		return (s == null || s.length() == 0) ? getFull(code) : s;
	}

	/** Title for a letter: the full title; withCode true puts the code before it. */
	public static String getForLetter(String code, boolean withCode)
	{
		// With withCode true, a null code throws NullPointerException.
		return withCode ? code.trim() + " " + getFull(code) : getFull(code);
	}

	/** Sex of a title code, null when the table does not hold it. */
	public static String getSex(String code)
	{
		String s = field(code, "sex");
		return (s == null || s.length() == 0) ? null : s;
	}

	/** The code of a title written out (full or abbreviated), else the text as it is. */
	public static String getCode(String name)
	{
		if (name == null)
			return "";
		String n = name.trim();
		Mrecord r = null;
		try {
			r = Masic.opens("prenamecode@underwrite");
			// Scans the whole table in file order. The first record whose full or abbreviated
			// title matches wins.
			for (boolean b = r.first(); b; b = r.next())
				if (r.get("fullName").trim().equals(n) || r.get("abbName").trim().equals(n))
					return r.get("preName").trim();
		} catch (Exception e) {
		} finally {
			if (r != null)
				r.close();
		}
		// Text that matches no title comes back trimmed.
		return n;
	}

	public static boolean isSoldier(String code)
	{
		return CodeGroups.in("prename.Soldier", code);
	}

	public static boolean isCommissionedOfficer(String code)
	{
		return CodeGroups.in("prename.CommissionedOfficer", code);
	}

	public static boolean isNonCommissionedOfficer(String code)
	{
		return CodeGroups.in("prename.NonCommissionedOfficer", code);
	}

	/** Occupation implied by a title: soldier for the military titles, else blank. */
	public static String getOccupationFromPrename(String code)
	{
		// Any of the three military groups gives SOLDIER.
		if (isSoldier(code) || isCommissionedOfficer(code) || isNonCommissionedOfficer(code))
			return OccupationID.SOLDIER;
		return "";
	}
}
