package rte.search.master;

import java.util.Vector;

import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * A policy as the master maintenance screens show it. Parameter: {policy type, policy number}.
 * Result: Vector {Vector[] as SearchMasterDetail gives it, Vector of the policy's invalid rows
 * (masterinvalid@mstlogfile bytes), the master's salesID}. Status 1 when the policy is not found.
 */
public class SearchMasterForMaintain extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		// Any object is taken through toString. null reads as "".
		String type = p[0] == null ? "" : p[0].toString().trim(), pol = p[1] == null ? "" : p[1].toString().trim();
		Vector[] d = SearchMasterDetail.detail(type, pol);
		if (d == null)
			exit("Policy not found : " + pol, 1);
		Vector v = new Vector();
		v.addElement(d);
		// The invalid key is the type letter followed by the policy number, e.g. "O" + "1234567".
		// A blank type uses typeOf.
		v.addElement(MasicSearch.bytes("masterinvalid@mstlogfile", 0, (type.length() > 0 ? type.substring(0, 1) : Masters.typeOf(pol)) + pol));
		// Masters.val gives "" when no master is found.
		v.addElement(Masters.val(Masters.master(type, pol), "salesID"));
		return v;
	}
}
