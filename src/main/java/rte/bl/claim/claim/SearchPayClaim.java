package rte.bl.claim.claim;

import java.util.Vector;

import manit.Record;
import rte.CheckParam;
import rte.Mrte;

/**
 * The claim payments of a policy in a date range. Parameter: {policy number, from date, to date}.
 * Result: Vector of payclaim@cclaim record bytes (as the claim system's search gives the records).
 */
public class SearchPayClaim extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Three strings are needed: the policy number and the two range dates.
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// All three values are trimmed before the claim system's search.
		Vector r = new claim.claim.SearchPayClaim().searchData(p[0].trim(), p[1].trim(), p[2].trim());
		Vector v = new Vector();
		for (int i = 0; i < r.size(); i++)
			v.addElement(((Record) r.elementAt(i)).getBytes());
		return v;
	}
}
