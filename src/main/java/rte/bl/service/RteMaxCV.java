package rte.bl.service;

import java.util.Vector;

import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;

/**
 * The cash values of old policies. Parameter: Vector of String[] {policy number, plan code}.
 * Result: Vector of String[] {policyNo, cash value} for those found on the masters: the master's
 * sum at this policy year's rate (CashValue).
 */
public class RteMaxCV extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector;
	}

	public Object result(Object param) throws Exception
	{
		Vector in = (Vector) param, v = new Vector();
		for (int i = 0; i < in.size(); i++) {
			// Entries that are not String[] are skipped without an error.
			if (!(in.elementAt(i) instanceof String[]))
				continue;
			String pol = ((String[]) in.elementAt(i))[0].trim();
			Mrecord m = Masters.master(pol);
			// Policies with no master are left out, so the result can be shorter than the input.
			if (m != null)
				v.addElement(new String[] {pol, CashValue.of(Masters.val(m, "sum"), CashValue.year(Masters.val(m, "effectiveDate")))});
		}
		return v;
	}
}
