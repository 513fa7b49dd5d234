package rte.search.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * The applications of an ID number. Parameter: {ID type, ID number, year (yy; "" all)}. The insured
 * rows (hkbnYYMM key 1 idNo) of the months held, of that year when given. Result: Vector[] one per
 * application: {yymm, application number}.
 */
public class SearchTransactionByIDNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		// A missing or blank year searches every month held.
		String id = History.str(p[1]), year = p.length > 2 ? History.str(p[2]) : "";
		Vector m = Transactions.months(), out = new Vector();
		for (int i = 0; i < m.size(); i++) {
			String yymm = (String) m.elementAt(i);
			// Only the last two digits of a longer year are compared: "2567" keeps months starting
			// "67", such as "6703".
			if (year.length() > 0 && !yymm.startsWith(year.length() > 2 ? year.substring(year.length() - 2) : year))
				continue;
			// Key 1 is the ID number, so every insured row of that person in the month is listed.
			Vector kb = MasicSearch.records("hkbn" + yymm + "@cunderwrite", 1, id);
			for (int j = 0; j < kb.size(); j++) {
				Vector r = new Vector();
				r.addElement(yymm);
				r.addElement(((manit.Record) kb.elementAt(j)).get("applicationNo").trim());
				out.addElement(r);
			}
		}
		return (Vector[]) out.toArray(new Vector[out.size()]);
	}
}
