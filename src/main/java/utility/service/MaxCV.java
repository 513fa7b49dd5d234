package utility.service;

/**
 * MaxCV of package utility.service: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class MaxCV {

	public static String maxCV(String a0, String a1, String a2, String a3)
	{
		return "";
	}
}
