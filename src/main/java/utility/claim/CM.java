package utility.claim;

/**
 * CM of package utility.claim: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class CM {

	public static String initRecord(manit.Mrecord a0)
	{
		return "";
	}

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
}
