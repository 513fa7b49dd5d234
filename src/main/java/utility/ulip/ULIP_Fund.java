package utility.ulip;

import layout.ulip.FundValue;

/**
 * ULIP_Fund of package utility.ulip: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ULIP_Fund {

	public static FundValue getFundValue(String a0, String a1)
	{
		return null;
	}
}
