package utility.service.lifefit;

/**
 * LifefitPOS of package utility.service.lifefit: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class LifefitPOS {

	public static String cancelLifefitPolicy(String a0, String a1, String a2)
	{
		return "";
	}

	public static boolean isPolicyLifefit(String a0)
	{
		return false;
	}
}
