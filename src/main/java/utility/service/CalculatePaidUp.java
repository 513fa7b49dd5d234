package utility.service;

/**
 * CalculatePaidUp of package utility.service: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class CalculatePaidUp {

	public String calculatePaidUp(String a0, String a1, String a2, String a3, String a4)
	{
		return "";
	}

	public static String findPaidUp(String a0, String a1, String a2, String a3)
	{
		return "";
	}
}
