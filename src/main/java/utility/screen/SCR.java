package utility.screen;

/**
 * SCR of package utility.screen: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class SCR {

	public static String removeCharacter(String a0, char a1)
	{
		if (a0 == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < a0.length(); i++)
			if (a0.charAt(i) != a1)
				sb.append(a0.charAt(i));
		return sb.toString();
	}

	public static String setEnabled(Object a0, boolean a1)
	{
		return "";
	}

	public static String setTitleBorder(javax.swing.JLabel a0, String a1)
	{
		return "";
	}
}
