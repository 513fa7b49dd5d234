package utility.support;

/**
 * Translator of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Translator {

	public static String padding(int a0, String a1, char a2)
	{
		return "";
	}

	public static String utos(String a0)
	{
		return "";
	}
}
