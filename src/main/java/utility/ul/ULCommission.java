package utility.ul;

/**
 * ULCommission of package utility.ul: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ULCommission {

	public static java.util.Vector getRegularCommissionRate(java.util.Vector a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8)
	{
		return new java.util.Vector();
	}

	public static String getTopupCommissionRate()
	{
		return "";
	}
}
