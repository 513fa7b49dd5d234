package utility.claim;

import manit.M;

/**
 * Sums of claim amounts: money with two decimal places, started from clears() (zero, 13 wide as
 * the claim lines print it) and added or taken away with addnum/subnum.
 */
public class Decimal {

	public static String addnum(String a, String b)
	{
		return M.addnum(a, b, 2);
	}

	public static String clears()
	{
		// Ten zeros plus ".00" gives "0000000000.00", 13 characters.
		return M.clears('0', 10) + ".00";
	}

	public static String subnum(String a, String b)
	{
		return M.subnum(a, b, 2);
	}
}
