package utility.support;

/**
 * StatusInfo of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class StatusInfo {

	public static String getTransactionLaunder(String a0)
	{
		return "";
	}

	public static String modeStatus(String a0)
	{
		return "";
	}
}
