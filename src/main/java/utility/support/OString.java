package utility.support;

/**
 * OString of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class OString {

	public static String arrayToVector(java.util.Vector a0, manit.Mrecord a1)
	{
		return "";
	}

	public static String head(String a0, String a1)
	{
		return "";
	}

	public static boolean remove(int a0, int a1)
	{
		return false;
	}

	public static String rest(String a0, String a1)
	{
		return "";
	}
}
