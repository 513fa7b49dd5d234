package utility.sales;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/**
 * Where a sales person sits: in the sales structure (struct@sales: salesID, strid, parentStrid)
 * and in the branch regions (person@sales branchCode, branch@mstcomm regionCode).
 */
public class FindWhichSales {

	/**
	 * The strid of the unit at a level (strids of a level start with its letter) at or above the
	 * unit of the strid given (its start, as "B" + agent: struct@sales key 0), climbing the
	 * parents; the strid given when the structure holds no such unit.
	 */
	public static String findDepart(String strid, String level)
	{
		String id = strid == null ? "" : strid.trim();
		Mrecord s = null;
		try {
			s = Masic.opens("struct@sales");
			String at = id;
			// The limit of 50 steps ends a loop in the parentStrid links.
			for (int guard = 0; guard < 50 && at.length() > 0; guard++) {
				// level is a prefix, so an empty level matches the first strid.
				if (at.startsWith(level))
					return at;
				// A missing unit, or a record whose strid does not start with the one sought, ends
				// the climb.
				if (!s.equal(at) || !s.get("strid").startsWith(at))
					break;
				at = s.get("parentStrid").trim();
			}
		}
		catch (Exception e) {
		}
		finally {
			if (s != null)
				s.close();
		}
		// No unit at the level, an error or the step limit all give the strid given, trimmed.
		return id;
	}

	/** The region of a sales person's branch, as a one-element list; empty when unknown. */
	public static Vector findRegion(String salesID)
	{
		Vector v = new Vector();
		Mrecord p = null;
		Mrecord b = null;
		try {
			// A null salesID throws here; the catch then gives an empty list.
			String id = salesID.trim();
			p = Masic.opens("person@sales");
			// Both the key and the salesID field must match.
			if (p.equal(id) && p.get("salesID").trim().equals(id)) {
				b = Masic.opens("branch@mstcomm");
				String br = p.get("branchCode").trim();
				// The region is added only when the branch is found.
				if (b.equal(br) && b.get("branch").trim().equals(br))
					v.addElement(b.get("regionCode").trim());
			}
		}
		catch (Exception e) {
		}
		finally {
			if (p != null)
				p.close();
			if (b != null)
				b.close();
		}
		return v;
	}
}
