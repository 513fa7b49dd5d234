package rte.search.master;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The records of one policy, as RteTlpromptCustomer reads them. Parameter: {policy type (O, I, W,
 * U universal life, L unit link; "" ordinary), policyNo}. Result: the bytes of its master, of the
 * insured's name (name@mstperson by the master's nameID), then of its contact address and its
 * local address where they are found (address@mstperson); empty when the master or the name is
 * not found.
 */
public class SearchMasterForSubmit extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Exactly two elements.
		return param instanceof Object[] && ((Object[]) param).length == 2;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		String type = History.str(p[0]);
		// U and L have their own tables. Any other letter goes through Masters.table, where a
		// blank or unknown one means ordmast.
		String table = type.equals("U") ? "universallife@universal" : type.equals("L") ? "unitlink@unitlink" : Masters.table(type);
		Vector v = new Vector();
		Mrecord m = MasicSearch.find(table, 0, History.str(p[1]));
		Mrecord n = m == null ? null : MasicSearch.find("name@mstperson", 0, m.get("nameID").trim());
		// A null n also covers a null m, so nothing is returned unless both are found.
		if (n == null)
			return v;
		v.addElement(m.getBytes());
		v.addElement(n.getBytes());
		// Contact address first, then local. Blank IDs are not looked up, and a missing address is
		// left out, so the local address has no fixed position.
		String[] a = { m.get("contactAddressID").trim(), m.get("localAddressID").trim() };
		for (int i = 0; i < a.length; i++) {
			Mrecord r = a[i].length() == 0 ? null : MasicSearch.find("address@mstperson", 0, a[i]);
			if (r != null)
				v.addElement(r.getBytes());
		}
		return v;
	}
}
