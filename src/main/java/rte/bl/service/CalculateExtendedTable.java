package rte.bl.service;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * Cash values from the extended table (extended@commontable, key planCode sex insuredAge year):
 * cashValueInOrd gives the cash value of an ordinary policy of a sum at the policy year reached
 * on the date, the table's value per 1000 of sum; "0" when the table has no row.
 */
public class CalculateExtendedTable
{
	public String cashValueInOrd(String planCode, String sex, String sum, String insuredAge, String type,
		String effectiveDate, String mode, char kind, boolean round)
	{
		Mrecord t = Masic.opens("extended@commontable");
		if (t.lastError() != 0)
			return "0";
		// Counts completed years: the year difference, less one when today's month and day fall
		// before the effective date's. For effective 20200915 and today 20240301, this gives 4 - 1
		// = 3.
		int years = 0;
		// A date that is too short or not a number leaves years at 0.
		try {
			String today = utility.support.DateInfo.sysDate();
			years = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(effectiveDate.substring(0, 4));
			if (today.substring(4, 8).compareTo(effectiveDate.substring(4, 8)) < 0)
				years--;
		}
		catch (Exception e) {
		}
		// Two digits, with a negative count taken as 0: 3 gives "03", and -1 gives "00".
		String y = (years < 10 ? "0" : "") + Math.max(years, 0);
		// The key parts are joined as given, so each must already have its field's width.
		if (!t.equal(planCode + sex + insuredAge + y) || !t.layout().hasField("cashValue"))
			return "0";
		// For a sum of 200000 and a cashValue of 150: 200000 * 150 / 1000 = 30000; round gives 0
		// decimals, otherwise 2.
		return M.divide(M.multiply(sum, t.get("cashValue"), 0), "1000", round ? 0 : 2);
	}
}
