package utility.branch;

/**
 * PayBy of package utility.branch: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class PayBy {

	public static String getCreditType(String a0)
	{
		return "";
	}

	public static String getDesc(char a0)
	{
		return "";
	}

	public static String getDesc(int a0)
	{
		return "";
	}

	public static String isCheque(String a0)
	{
		return "";
	}
}
