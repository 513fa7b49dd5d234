package utility.ul.underwrite;

/**
 * NBpayer of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NBpayer {

	public NBpayer()
	{
	}

	public NBpayer(char a0, manit.Record a1, manit.Record a2, manit.Record a3)
	{
	}

	public String get()
	{
		return "";
	}
}
