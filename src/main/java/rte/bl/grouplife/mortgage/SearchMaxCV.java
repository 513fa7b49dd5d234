package rte.bl.grouplife.mortgage;

import manit.M;
import rte.Mrte;
import rte.bl.service.CashValue;

/**
 * The highest cash value a mortgage cover reaches. Parameter: {policy number, age, sex, period
 * (years), life sum, accident sum, EM}. Result: the life sum at the highest rate of the years 1 to
 * period (CashValue), as text.
 */
public class SearchMaxCV extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Only the period p[3] and the life sum p[4] are read.
		return param instanceof String[] && ((String[]) param).length >= 5;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// A null period counts as 1, and any result below 1 becomes 1.
		int period = Math.max(1, M.ctoi(p[3] == null ? "1" : p[3].trim()));
		String max = "0";
		for (int y = 1; y <= period; y++) {
			String cv = CashValue.of(p[4], y);
			// Only a strictly higher value replaces max, so a tie keeps the earlier year.
			if (M.ctol(cv) > M.ctol(max))
				max = cv;
		}
		return max;
	}
}
