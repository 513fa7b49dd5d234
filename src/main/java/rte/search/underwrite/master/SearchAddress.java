package rte.search.underwrite.master;

import java.util.Vector;

import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The contact address of a policy, as lines for letters. Parameter: {Integer lines, policy
 * number}. The master's contactAddressID names the address@mstperson row; its address text is cut
 * into that many lines of at most 64 characters (the last line holds the rest and the zip code).
 * Result: Vector of the lines (always that many, blank when there is no address).
 */
public class SearchAddress extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Both slots are required, and the line count must be an Integer.
		return param instanceof Object[] && ((Object[]) param).length == 2 && ((Object[]) param)[0] instanceof Integer;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		// A count of zero or less still gives one line, which holds the whole address and the zip
		// code.
		int lines = Math.max(1, ((Integer) p[0]).intValue());
		String policyNo = p[1] == null ? "" : p[1].toString().trim();
		Mrecord m = Masters.master(policyNo);
		if (m == null)
			exit("Policy not found : " + policyNo);
		String text = "", zip = "";
		Mrecord a = MasicSearch.find("address@mstperson", 0, Masters.val(m, "contactAddressID"));
		// The address is taken only when the master names a contact address; otherwise every line
		// stays blank.
		if (a != null && Masters.val(m, "contactAddressID").length() > 0) {
			text = Masters.val(a, "address");
			zip = Masters.val(a, "zipCode");
		}
		Vector v = new Vector();
		for (int i = 0; i < lines; i++) {
			// The last line gets all remaining text plus the zip code, so it can run past 64
			// characters.
			if (i == lines - 1) {
				v.addElement((text + " " + zip).trim());
				break;
			}
			// Cuts at the last space within the first 64 characters; with no such space, cuts hard
			// at 64.
			int cut = text.length() <= 64 ? text.length() : text.lastIndexOf(' ', 64);
			if (cut <= 0)
				cut = Math.min(64, text.length());
			v.addElement(text.substring(0, cut).trim());
			text = text.substring(cut).trim();
		}
		return v;
	}
}
