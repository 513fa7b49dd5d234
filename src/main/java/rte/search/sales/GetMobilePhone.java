package rte.search.sales;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The mobile phones of sales people. Parameter: Vector of sales IDs. Result: Vector of their
 * mobile phone numbers (person@sales), in the same order ("" when none).
 */
public class GetMobilePhone extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector;
	}

	public Object result(Object param) throws Exception
	{
		Vector ids = (Vector) param;
		Vector v = new Vector();
		for (int i = 0; i < ids.size(); i++) {
			String id = ids.elementAt(i) == null ? "" : ids.elementAt(i).toString().trim();
			Record r = id.length() == 0 ? null : MasicSearch.find("person@sales", 0, id);
			v.addElement(Masters.val(r, "mobilePhone"));
		}
		return v;
	}
}
