package utility.support;

/**
 * BankInfo of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class BankInfo {

	public static String getBankName(String a0)
	{
		return "";
	}
}
