package utility.claim;

/**
 * CF of package utility.claim: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class CF {

	public static boolean getPassageResult(String a0, String a1, String[] a2)
	{
		return false;
	}
}
