package rte.search.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * The application history of a policy's insured. Parameter: {policy type, branch, policy number,
 * Integer months}. The policy's application (applnYYMM key 1) gives the insured's ID number and
 * name; every application of that person in the given number of latest months counts. Result:
 * Vector[] one per application: {appln bytes, Vector hrid, hkbn bytes or null, Vector hdpd, yymm};
 * null when the policy has no application.
 */
public class SearchTransactionByName extends Mrte
{
	public boolean paramOK(Object param)
	{
		// The branch and policy type are not read; months defaults to 6 when absent or not an
		// Integer.
		return param instanceof Object[] && ((Object[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		String pol = History.str(p[2]);
		int months = p.length > 3 && p[3] instanceof Integer ? ((Integer) p[3]).intValue() : 6;
		Vector m = Transactions.months();
		Record app = null;
		// Searches newest month first and stops at the first application holding the policy by key
		// 1.
		for (int i = 0; i < m.size() && app == null; i++)
			app = MasicSearch.find("appln" + m.elementAt(i) + "@cunderwrite", 1, pol);
		if (app == null)
			return null;
		// The person's name comes from that application, so samePerson can match on name when the
		// ID differs or is blank.
		Vector names = new Vector();
		names.addElement(new String[] {app.get("firstName").trim(), app.get("lastName").trim()});
		String id = app.get("idNo").trim();
		Vector out = new Vector();
		// months() is newest first, so this limits the search to the latest months, for example
		// the 6 newest.
		for (int i = 0; i < m.size() && i < months; i++) {
			String yymm = (String) m.elementAt(i);
			Mrecord a = MasicSearch.open("appln" + yymm + "@cunderwrite", 0);
			// Scans each month's whole application file, and a month whose file cannot be opened
			// is skipped.
			for (boolean ok = a != null && a.first(); ok; ok = a.next()) {
				if (!History.samePerson(id, names, a.get("idNo"), a.get("firstName"), a.get("lastName")))
					continue;
				Vector t = Transactions.of(yymm, a.get("applicationNo").trim());
				Vector r = new Vector();
				// Slots 1, 2, 3 and 8 of the transaction are the appln bytes, hrid, hkbn and hdpd.
				r.addElement(t.elementAt(1));
				r.addElement(t.elementAt(2));
				r.addElement(t.elementAt(3));
				r.addElement(t.elementAt(8));
				r.addElement(yymm);
				out.addElement(r);
			}
		}
		return (Vector[]) out.toArray(new Vector[out.size()]);
	}
}
