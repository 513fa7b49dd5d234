package rte.search.underwrite.master;

import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;

/**
 * Fields of a policy's master. Parameter: {policy number, field name, ...} (String[] or
 * Object[]). Result: String[] of the trimmed values in the order of the names ("" for a field the
 * master has not); status 2 when no master holds the policy.
 */
public class GetMasterField extends Mrte
{
	/**
	 * Needs at least the policy number and one field name; any array of objects passes, String[]
	 * included.
	 */
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		String policyNo = p[0] == null ? "" : p[0].toString().trim();
		Mrecord m = Masters.master(policyNo);
		if (m == null)
			exit("Policy not found : " + policyNo, 2);
		String[] v = new String[p.length - 1];
		for (int i = 1; i < p.length; i++)
			v[i - 1] = Masters.val(m, p[i] == null ? "" : p[i].toString().trim());
		return v;
	}
}
