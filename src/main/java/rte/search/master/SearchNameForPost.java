package rte.search.master;

import java.util.Vector;

import rte.Mrte;
import rte.search.underwrite.master.SearchMasterName;

/**
 * The insured's name of a policy, for post. Parameter: {Integer 1, policy number}. Result: Vector
 * {prename, first name, last name} (empty when the policy or name is not found).
 */
public class SearchNameForPost extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length == 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = new Vector();
		new SearchMasterName().getMasterName(v, ((Object[]) param)[1].toString().trim());
		return v;
	}
}
