package utility.adc;

/**
 * Quota of package utility.adc: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Quota {

	public static String requestQuota(String a0, String a1, String a2)
	{
		return "";
	}
}
