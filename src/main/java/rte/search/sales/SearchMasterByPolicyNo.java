package rte.search.sales;

import java.util.Vector;

import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.Masters;

/**
 * The master of a policy for the sales structure. Parameter: {policy type, policy number}. Result:
 * Vector holding the master record's bytes (ordmast, indmast or whlmast by type), empty when none.
 */
public class SearchMasterByPolicyNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector v = new Vector();
		// A blank type is taken from the policy number through Masters.typeOf; a non-blank type is
		// passed on as given, without trimming.
		Mrecord m = Masters.master(p[0] == null || p[0].trim().length() == 0 ? Masters.typeOf(p[1]) : p[0], p[1]);
		// An unknown policy gives an empty Vector, not an error status.
		if (m != null)
			v.addElement(m.getBytes());
		return v;
	}
}
