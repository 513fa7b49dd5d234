package rte.bl.claim.claim;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/**
 * The claims of a policy (claim@claim, by policyNo) notified from startDate to endDate:
 * getData gives a Vector of the claim records (copies).
 */
public class SearchDataByPolicy
{
	public Vector getData(String policyNo, String startDate, String endDate, String policyType)
	{
		Vector v = new Vector();
		Mrecord c = Masic.opens("claim@claim");
		if (c.lastError() != 0)
			return v;
		String date = c.layout().hasField("notifyDate") ? "notifyDate" : null;
		for (boolean ok = c.first(); ok; ok = c.next()) {
			if (!c.get("policyNo").trim().equals(policyNo.trim()))
				continue;
			// Both ends are inclusive, compared as strings, so the dates must share one
			// fixed-width form.
			if (date != null && (c.get(date).compareTo(startDate) < 0 || c.get(date).compareTo(endDate) > 0))
				continue;
			// The record is copied because c is reused on each next().
			v.addElement(c.copy());
		}
		return v;
	}
}
