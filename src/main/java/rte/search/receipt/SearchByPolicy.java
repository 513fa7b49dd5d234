package rte.search.receipt;

import java.util.Vector;

import rte.Mrte;

/**
 * The receipts of a policy. Parameter: {policy type, policy number, current statuses (as "PBE")
 * [, option]}. Result: Vector; with the fourth element the first two entries are the policy
 * type and the policy number and the receipts (control records as bytes) follow from index 2;
 * without it the Vector holds the receipts only.
 */
public class SearchByPolicy extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector v = new Vector();
		// Only the presence of the fourth element counts, not its value. It puts type and number
		// at 0 and 1, so the receipts start at index 2.
		if (p.length >= 4) {
			v.addElement(p[0]);
			v.addElement(p[1]);
		}
		v.addAll(Receipts.byPolicy(p[0], p[1], p[2]));
		return v;
	}
}
