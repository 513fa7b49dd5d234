package rte.bl.service;

import manit.M;
import rte.search.MasicSearch;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * Cash values from the service's table maxcv@newservice (cash value per 1,000 of sum by policy
 * year), as RteMaxCV and the mortgage CV searches use them.
 */
public class CashValue
{
	/** The cash value rate of a policy year (0 when the table has none). */
	public static String rate(int year)
	{
		String y = Masters.zero(String.valueOf(year), 2);
		// Key 1 is the two-digit year, so 3 is looked up as "03". A blank or missing cashValue
		// reads as "0".
		return Masters.val(MasicSearch.find("maxcv@newservice", 1, y), "cashValue").length() == 0 ? "0"
				: Masters.val(MasicSearch.find("maxcv@newservice", 1, y), "cashValue");
	}

	/** The policy year today of a policy that took effect on effectiveDate (at least 1). */
	public static int year(String effectiveDate)
	{
		String e = effectiveDate == null ? "" : effectiveDate.trim();
		// A date shorter than 8 characters or not numeric counts as policy year 1.
		if (e.length() < 8 || !M.numeric(e))
			return 1;
		int days = DateInfo.calDay(e, DateInfo.sysDate());
		// Years are 365 days and ignore leap days. For example, 400 days gives 400 / 365 + 1 = 2,
		// and a future date still gives 1.
		return Math.max(1, days / 365 + 1);
	}

	/** sum x rate / 1,000, in whole units. */
	public static String of(String sum, int year)
	{
		String s = sum == null || sum.trim().length() == 0 ? "0" : sum.trim();
		// Rounds to whole units. Sum 100000 at rate 250 gives 100000 x 250 / 1000 = 25000.
		return M.divide(M.multiply(s, rate(year), 0), "1000", 0);
	}
}
