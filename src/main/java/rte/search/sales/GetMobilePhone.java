package rte.search.sales;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * The mobile phones of a sales structure. Parameter: Vector {yymm, B, D, G, L strid}. Each strid's
 * sales person is found in that month's structure (str + yymm, or struct). Result: Vector of their
 * mobile phone numbers (person@sales), in B, D, G, L order ("" when none).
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
		String yymm = ids.size() == 0 || ids.elementAt(0) == null ? "" : ids.elementAt(0).toString().trim();
		// a month before the submit month reads its str snapshot, else struct, as the callers pick it
		String str = !M.itis(yymm, '0') && DateInfo.getSubmitDate(false, DateInfo.sysDate()).substring(2, 6).compareTo(yymm.substring(2, 6)) > 0
			? "str" + yymm.substring(2, 6) + "@sales" : "struct@sales";
		// Element 0 is yymm, so the strids start at index 1.
		for (int i = 1; i < ids.size(); i++) {
			String id = ids.elementAt(i) == null ? "" : ids.elementAt(i).toString().trim();
			// A blank or unknown strid still adds an entry, which keeps the B, D, G, L positions
			// of the result.
			Record s = id.length() == 0 ? null : MasicSearch.find(str, 0, id);
			Record r = s == null ? null : MasicSearch.find("person@sales", 0, s.get("salesID").trim());
			v.addElement(Masters.val(r, "mobilePhone"));
		}
		return v;
	}
}
