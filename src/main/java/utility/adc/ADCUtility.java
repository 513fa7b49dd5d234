package utility.adc;

/**
 * ADCUtility of package utility.adc: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ADCUtility {

	public static String getOccupationCode(String a0)
	{
		return "";
	}
}
