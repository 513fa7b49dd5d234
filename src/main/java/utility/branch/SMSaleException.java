package utility.branch;

/**
 * SMSaleException of package utility.branch: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class SMSaleException {

	public static String inExceptionGroup(String a0)
	{
		return "";
	}
}
