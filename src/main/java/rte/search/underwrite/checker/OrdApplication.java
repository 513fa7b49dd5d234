package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;

/**
 * A person's applications in underwriting, for the ordinary checker. Parameter: Vector {ID number,
 * Vector of name pairs {first, last}}. Result: Vector[3] of record bytes: 0 the applications
 * (applnYYMM of the last twelve months), 1 their riders (hridYYMM), 2 their insured rows (hkbnYYMM).
 */
public class OrdApplication extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		Vector[] out = {new Vector(), new Vector(), new Vector()};
		// Entry 0 is the ID number, entry 1 the name pairs.
		Vector apps = History.applications(History.str(v.elementAt(0)), History.vec(v.elementAt(1)));
		for (int i = 0; i < apps.size(); i++) {
			// Each entry is {yymm, record}; the yymm picks the hrid and hkbn files of the same
			// month.
			Object[] a = (Object[]) apps.elementAt(i);
			Record r = (Record) a[1];
			String appNo = r.get("applicationNo").trim();
			// Every application found is returned, including issued ones and the current case.
			out[0].addElement(r.getBytes());
			out[1].addAll(MasicSearch.bytes("hrid" + a[0] + "@cunderwrite", 0, appNo));
			// Riders and insured rows of all applications go into one Vector each, not one per
			// application.
			out[2].addAll(MasicSearch.bytes("hkbn" + a[0] + "@cunderwrite", 0, appNo));
		}
		return out;
	}
}
