package rte.bl.underwrite.application;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * The first year premium of an application (appln<yymm>@cunderwrite): getFirstYear(annual, yymm,
 * applicationNo) gives its total premium of a period (totalPrem, else lifePremium), multiplied to
 * a year by the mode when annual ('0' monthly x12, '4' quarterly x4, '2' half-yearly x2);
 * "0" when the application is not found.
 */
public class GetAppPrm
{
	public static String getFirstYear(boolean annual, String yymm, String applicationNo)
	{
		Mrecord a = Masic.opens("appln" + yymm + "@cunderwrite");
		if (a.lastError() != 0 || !a.equal(applicationNo))
			return "0";
		// totalPrem is used unless the field is missing, blank or all zeros; otherwise lifePremium
		// is used.
		String p = a.layout().hasField("totalPrem") && !isZero(a.get("totalPrem")) ? a.get("totalPrem") : a.get("lifePremium");
		p = M.addnum("0", p);
		if (!annual || !a.layout().hasField("mode"))
			return p;
		String mode = a.get("mode").trim();
		// Any other mode counts once. For example, monthly 1500 gives 1500 x 12 = 18000.
		String times = mode.equals("0") ? "12" : mode.equals("4") ? "4" : mode.equals("2") ? "2" : "1";
		return M.multiply(p, times, 0);
	}

	static boolean isZero(String s)
	{
		// True for blank, or for nothing but '0' characters and spaces.
		return s.trim().length() == 0 || s.trim().replace('0', ' ').trim().length() == 0;
	}
}
