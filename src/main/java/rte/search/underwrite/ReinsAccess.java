package rte.search.underwrite;

import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * Reads one record of a reinsurance reference table by key. Parameter: {"table@schema", Integer
 * key number, key value, ""}. Result: the bytes of the first record whose key starts with the
 * value; status 1 when there is none.
 */
public class ReinsAccess extends Mrte
{
	public boolean paramOK(Object param)
	{
		// The key number must be an Integer; a fourth entry is allowed but never read.
		return param instanceof Object[] && ((Object[]) param).length >= 3 && ((Object[]) param)[1] instanceof Integer;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		// The table name is trimmed and the key value is not, so its spaces are part of the
		// search; a null value searches with an empty key.
		Mrecord m = MasicSearch.find(p[0].toString().trim(), ((Integer) p[1]).intValue(), p[2] == null ? "" : p[2].toString());
		// Not found ends the task with status 1 instead of returning null.
		if (m == null)
			exit("Not found : " + p[0] + " " + p[2], 1);
		return m.getBytes();
	}
}
