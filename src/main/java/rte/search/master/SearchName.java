package rte.search.master;

import java.util.Vector;

import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * The name rows of a person. Parameter: {first name, last name} (optionally an ID number third).
 * Result: Vector of the name@mstperson record bytes of the matching nameIDs.
 */
public class SearchName extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector names = new Vector();
		names.addElement(new String[] {p[0], p[1]});
		// The optional third element is passed as the ID number, and an empty one is passed when
		// it is absent.
		Vector ids = History.nameIDs(p.length > 2 ? p[2] : "", names);
		Vector v = new Vector();
		// Each nameID's rows are read by key 0 and appended in nameID order.
		for (int i = 0; i < ids.size(); i++)
			v.addAll(MasicSearch.bytes("name@mstperson", 0, (String) ids.elementAt(i)));
		return v;
	}
}
