package utility.support;

/**
 * Province of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Province {

	public static String[] getProvinceByName()
	{
		return new String[0];
	}

	public static String getProvinceCode(String a0)
	{
		return "";
	}
}
