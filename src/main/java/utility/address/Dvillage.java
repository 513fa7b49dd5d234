package utility.address;

/**
 * Dvillage of package utility.address: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Dvillage {

	public static String getName(String a0)
	{
		return "";
	}
}
