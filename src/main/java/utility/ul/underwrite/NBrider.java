package utility.ul.underwrite;

/**
 * NBrider of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NBrider {

	public NBrider()
	{
	}

	public NBrider(manit.Record a0)
	{
	}

	public NBrider(boolean a0, manit.Record a1, manit.Record a2)
	{
	}

	public static String get()
	{
		return "";
	}
}
