package rte.search.sales;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The mobile phone of a sales person. Parameter: {"S", sales ID, ""}. Result: Vector of String[]
 * {salesID, firstName, lastName, mobilePhone} from person@sales (empty when none has a phone).
 */
public class SearchMobilePhoneNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Only two entries are required; the third entry is never read.
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector v = new Vector();
		// A first entry other than "S" (after trimming), or a blank sales ID, gives an empty
		// Vector without a lookup.
		if (!"S".equals(p[0] == null ? "" : p[0].trim()) || p[1] == null || p[1].trim().length() == 0)
			return v;
		Vector rows = MasicSearch.records("person@sales", 0, p[1].trim());
		for (int i = 0; i < rows.size(); i++) {
			Record r = (Record) rows.elementAt(i);
			// Rows with a blank mobile phone are left out.
			if (Masters.val(r, "mobilePhone").length() > 0)
				v.addElement(new String[] {Masters.val(r, "salesID"), Masters.val(r, "firstName"),
						Masters.val(r, "lastName"), Masters.val(r, "mobilePhone")});
		}
		return v;
	}
}
