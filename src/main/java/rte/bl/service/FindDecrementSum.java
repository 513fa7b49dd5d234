package rte.bl.service;

import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * Whether a policy's sum was lowered by a service alteration between two dates. Parameter:
 * {policy type, policy number, from date, to date, flag}. The day files alotrnYYYYMMDD@srvservice
 * of the dates are read (key policyType policyNo); a row whose newSum is below its oldSum counts.
 * Result: Boolean.
 */
public class FindDecrementSum extends Mrte
{
	public boolean paramOK(Object param)
	{
		// At least four strings are required; the flag at index 4 may be absent.
		return param instanceof String[] && ((String[]) param).length >= 4;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String key = p[0].trim() + p[1].trim();
		String to = p[3].trim();
		int guard = 0;
		// Walks day by day from the from date to the to date inclusive, comparing them as strings.
		// The guard ends the walk after 4000 days even if the to date is never reached.
		for (String d = p[2].trim(); d.compareTo(to) <= 0 && guard < 4000; d = DateInfo.nextDay(d, 1), guard++) {
			String table = "alotrn" + d + "@srvservice";
			// Only day files whose status is 2 are read; every other day is skipped.
			if (manit.Masic.fileStatus(table) != 2)
				continue;
			java.util.Vector rows = MasicSearch.records(table, 0, key);
			for (int i = 0; i < rows.size(); i++) {
				manit.Record r = (manit.Record) rows.elementAt(i);
				String o = Masters.val(r, "oldSum"), n = Masters.val(r, "newSum");
				// Only the digits of each sum are compared, so "1,000" reads as 1000. The leading
				// "0" makes a sum with no digits read as 0.
				if (o.length() > 0 && n.length() > 0 && Long.parseLong("0" + n.replaceAll("[^0-9]", "")) < Long.parseLong("0" + o.replaceAll("[^0-9]", "")))
					return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}
}
