package utility.support;

/**
 * InvalidInfo of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class InvalidInfo {

	public static String invalidDescription(String a0)
	{
		return "";
	}
}
