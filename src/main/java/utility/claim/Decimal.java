package utility.claim;

/**
 * Decimal of package utility.claim: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Decimal {

	public static String addnum(String a0, String a1)
	{
		return "";
	}

	public static String clears()
	{
		return "";
	}

	public static String subnum(String a0, String a1)
	{
		return "";
	}
}
