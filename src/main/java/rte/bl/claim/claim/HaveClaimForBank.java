package rte.bl.claim.claim;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The claims of a bank customer, as text for the bank. Parameter: {ID number, last name, first
 * name, ...}. The person's policies on the masters (by citizen ID, else name) are looked up in
 * claim@cclaim. Result: String[] one "policyNo claimType okDate" text per claim (empty when none).
 */
public class HaveClaimForBank extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector names = new Vector();
		// Only with a last and a first name (entries 1 and 2) is a name pair given, ordered first
		// name then last name; a null part becomes "".
		if (p.length >= 3)
			names.addElement(new String[] {p[2] == null ? "" : p[2], p[1] == null ? "" : p[1]});
		Vector ids = History.nameIDs(p[0], names);
		Vector text = new Vector();
		for (int i = 0; i < ids.size(); i++)
			for (int t = 0; t < Masters.TYPES.length(); t++) {
				Vector pol = MasicSearch.records(Masters.table(Masters.TYPES.substring(t, t + 1)), 1, (String) ids.elementAt(i));
				for (int j = 0; j < pol.size(); j++) {
					String no = Masters.val((Record) pol.elementAt(j), "policyNo");
					Vector c = MasicSearch.records("claim@cclaim", 1, no);
					for (int k = 0; k < c.size(); k++) {
						Record r = (Record) c.elementAt(k);
						text.addElement(no + " " + Masters.val(r, "claimType") + " " + Masters.val(r, "okDate"));
					}
				}
			}
		// Claims come out in ID, then master type, then policy order; with no claims the array is
		// empty.
		return (String[]) text.toArray(new String[text.size()]);
	}
}
