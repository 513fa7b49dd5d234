package utility.sales;

/**
 * FindWhichSales of package utility.sales: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class FindWhichSales {

	public static String findDepart(String a0, String a1)
	{
		return "";
	}

	public static String findRegion(String a0)
	{
		return "";
	}
}
