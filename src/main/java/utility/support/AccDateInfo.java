package utility.support;

/**
 * AccDateInfo of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class AccDateInfo {

	public static String checkAccDate(String a0)
	{
		return "";
	}

	public static String nextAccDate(String a0)
	{
		return "";
	}

	public static String previousAccDate(String a0)
	{
		return "";
	}
}
