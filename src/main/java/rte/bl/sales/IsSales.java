package rte.bl.sales;

import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * Whether a name belongs to a sales person. Parameter: {first name, last name}. Result:
 * Boolean.TRUE when name@sales (key 2 firstName) holds the name.
 */
public class IsSales extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String first = p[0] == null ? "" : p[0].trim(), last = p[1] == null ? "" : p[1].trim();
		// A blank first name is never a sales person, so no lookup is made for it.
		if (first.length() == 0)
			return Boolean.FALSE;
		Mrecord n = MasicSearch.open("name@sales", 2);
		if (n == null)
			return Boolean.FALSE;
		// Reads key 2 from the first firstName match for as long as firstName still equals it.
		// Last names are compared trimmed.
		for (boolean ok = n.equal(first); ok && n.get("firstName").trim().equals(first); ok = n.next())
			if (n.get("lastName").trim().equals(last))
				return Boolean.TRUE;
		return Boolean.FALSE;
	}
}
