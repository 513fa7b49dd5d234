package utility.branch;

/**
 * SaveBook of package utility.branch: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class SaveBook {

	public static String insertBook(String a0, String a1, String a2, String a3, String a4, String a5, String a6)
	{
		return "";
	}

	public static String insertBook(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8)
	{
		return "";
	}
}
