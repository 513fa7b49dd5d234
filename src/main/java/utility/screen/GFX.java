package utility.screen;

/**
 * GFX of package utility.screen: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class GFX {

	/** s filled on the right with the fill text up to len characters (cut when longer). */
	public static String setTrail(String a0, String a1, int a2)
	{
		String s = a0 == null ? "" : a0;
		String f = (a1 == null || a1.length() == 0) ? " " : a1;
		while (s.length() < a2)
			s = s + f;
		return s.length() > a2 ? s.substring(0, a2) : s;
	}

	public static String ColorType = "ColorType";

	public static String SoftBlue = "SoftBlue";

	/** Screen colours are left to the look and feel. */
	public static void setScreenColor(Object frame, String color, String type)
	{
	}
}
