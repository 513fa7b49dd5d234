package rte.search.master;

import java.util.Vector;

import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The policies of a name. Parameter: {search type, name "first last", transaction}. Result:
 * Vector[4] of master record bytes: 0 ordinary, 1 industrial, 2 whole life (by the nameIDs of
 * name@mstperson with that first and last name), 3 universal life (none kept here).
 */
public class SearchMasterFromName extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		// A null name counts as empty. The text up to the first space is the first name and the
		// trimmed rest is the last name, so "A B C" gives {"A", "B C"} and a name with no space
		// gives {name, ""}.
		String name = ((String[]) param)[1] == null ? "" : ((String[]) param)[1].trim();
		int sp = name.indexOf(' ');
		Vector names = new Vector();
		names.addElement(new String[] {sp < 0 ? name : name.substring(0, sp), sp < 0 ? "" : name.substring(sp + 1).trim()});
		Vector ids = History.nameIDs("", names);
		Vector[] v = {new Vector(), new Vector(), new Vector(), new Vector()};
		// Only the first three types are searched, so v[3] always stays empty.
		for (int i = 0; i < ids.size(); i++)
			for (int t = 0; t < 3; t++)
				v[t].addAll(MasicSearch.bytes(Masters.table(Masters.TYPES.substring(t, t + 1)), 1, (String) ids.elementAt(i)));
		return v;
	}
}
