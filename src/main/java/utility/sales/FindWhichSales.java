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
	 * The strid of the sales person's unit at a level (strids of a level start with its letter),
	 * climbing the parents; the sales ID itself when the structure holds no such unit.
	 */
	public static String findDepart(String salesID, String level)
	{
		String id = salesID == null ? "" : salesID.trim();
		Mrecord s = null;
		try {
			s = Masic.opens("struct@sales");
			s.start(1);
			if (!s.equal(id) || !s.get("salesID").trim().equals(id))
				return id;
			String strid = s.get("strid").trim();
			s.start(0);
			for (int guard = 0; guard < 50 && strid.length() > 0; guard++) {
				if (strid.startsWith(level))
					return strid;
				s.start(1);
				boolean found = false;
				for (boolean ok = s.first(); ok; ok = s.next())
					if (s.get("strid").trim().equals(strid)) {
						found = true;
						break;
					}
				if (!found)
					break;
				strid = s.get("parentStrid").trim();
			}
		}
		catch (Exception e) {
		}
		finally {
			if (s != null)
				s.close();
		}
		return id;
	}

	/** The region of a sales person's branch, as a one-element list; empty when unknown. */
	public static Vector findRegion(String salesID)
	{
		Vector v = new Vector();
		Mrecord p = null;
		Mrecord b = null;
		try {
			String id = salesID.trim();
			p = Masic.opens("person@sales");
			if (p.equal(id) && p.get("salesID").trim().equals(id)) {
				b = Masic.opens("branch@mstcomm");
				String br = p.get("branchCode").trim();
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
