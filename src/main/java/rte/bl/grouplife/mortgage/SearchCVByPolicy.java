package rte.bl.grouplife.mortgage;

import java.util.Vector;

import manit.Mrecord;
import rte.Mrte;
import rte.bl.service.CashValue;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The cash values of a mortgage (MRTA) certificate. Parameter: {certificate or policy number,
 * plan code}. Result: Vector of String[] {policyNo, certNo, cash value} for each cert@mortgage row
 * whose policy or certificate number it is: its life sum at this policy year's rate (CashValue).
 */
public class SearchCVByPolicy extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Only the first element is read, so the plan code is not used.
		return param instanceof String[] && ((String[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		String no = ((String[]) param)[0].trim();
		Vector v = new Vector();
		Mrecord c = MasicSearch.open("cert@mortgage", 0);
		// A null handle gives an empty Vector. The number is matched against both policyNo and
		// certNo, so several rows can be returned.
		for (boolean ok = c != null && c.first(); ok; ok = c.next())
			if (c.get("policyNo").trim().equals(no) || c.get("certNo").trim().equals(no))
				v.addElement(new String[] {c.get("policyNo").trim(), c.get("certNo").trim(),
						CashValue.of(Masters.val(c, "lifeSum"), CashValue.year(Masters.val(c, "effectiveDate")))});
		return v;
	}
}
