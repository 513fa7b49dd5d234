package common.datarequest;

import manit.Masic;
import manit.Mrecord;
import utility.cfile.XTempList;

/**
 * The common search of the data request classes: the records of a Masic table whose key number
 * key starts with the value given, copied into an XTempList with the table's layout and keys,
 * positioned on the first one (an empty list when the table has none or cannot be opened).
 */
public class Select
{
	public static XTempList list(String table, int key, String k)
	{
		Mrecord m = Masic.opens(table);
		// A table with no layout still gets a list, so callers never receive null.
		XTempList x = new XTempList(m.layout() == null ? new manit.Layout() : m.layout());
		if (m.lastError() != 0 || !m.start(key))
			return x;
		// equalGreat stands on the first key not below k. Keys come in order, so the first key
		// without that prefix ends the run.
		for (boolean ok = m.equalGreat(k); ok && rte.search.MasicSearch.keyOf(m, key).startsWith(k); ok = m.next())
			x.add(m);
		// The list is returned standing on its first row.
		x.first();
		return x;
	}
}
