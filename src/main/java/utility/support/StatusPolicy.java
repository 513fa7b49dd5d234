package utility.support;

/**
 * StatusPolicy of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class StatusPolicy {

	public static String endOfProtect(String a0, String a1)
	{
		return "";
	}

	public static String[] status2()
	{
		return new String[0];
	}

	public static String statusDesc(String a0)
	{
		return "";
	}

	public static String status = "status";
}
