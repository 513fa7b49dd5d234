package utility.ul;

/**
 * FncIllustration of package utility.ul: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class FncIllustration {

	public static String compare(utility.ul.FncIllustration a0, utility.ul.FncIllustration a1)
	{
		return "";
	}
}
