package utility.cimb.excel;

/**
 * XC of package utility.cimb.excel: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class XC {

	public static String getWorkbook(String a0)
	{
		return "";
	}
}
