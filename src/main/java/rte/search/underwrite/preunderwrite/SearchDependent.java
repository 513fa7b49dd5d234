package rte.search.underwrite.preunderwrite;

import java.util.Vector;

import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * The applications where an ID number is a dependent. Parameter: {ID type, ID number}. Result:
 * Vector[] one per dependent row (hdpdYYMM key 1 idNo, every month held): {hdpd bytes, yymm}.
 */
public class SearchDependent extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		// Only the ID number is used; the ID type is not read.
		String id = History.str(((Object[]) param)[1]);
		Vector m = Transactions.months(), out = new Vector();
		for (int i = 0; i < m.size(); i++) {
			// Key 1 of hdpd holds the ID number, so one month may give several rows.
			Vector d = MasicSearch.bytes("hdpd" + m.elementAt(i) + "@cunderwrite", 1, id);
			for (int j = 0; j < d.size(); j++) {
				Vector r = new Vector();
				r.addElement(d.elementAt(j));
				// Each row carries its month, because the bytes alone do not say which hdpdYYMM
				// they came from.
				r.addElement(m.elementAt(i));
				out.addElement(r);
			}
		}
		return (Vector[]) out.toArray(new Vector[out.size()]);
	}
}
