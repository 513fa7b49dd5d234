package rte.search.master;

import java.util.Vector;

import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * A person's policies for a submit. Parameter: {policy type ("" ordinary), ID number}. Result:
 * Vector of the master record bytes of the type for the nameIDs of that citizen ID.
 */
public class SearchMasterForSubmit extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length == 2;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		Vector ids = History.nameIDs(History.str(p[1]), null);
		Vector v = new Vector();
		for (int i = 0; i < ids.size(); i++)
			v.addAll(MasicSearch.bytes(Masters.table(History.str(p[0])), 1, (String) ids.elementAt(i)));
		return v;
	}
}
