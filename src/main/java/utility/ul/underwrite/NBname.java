package utility.ul.underwrite;

/**
 * NBname of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NBname {

	public NBname()
	{
	}

	public NBname(manit.Record a0)
	{
	}

	public String get()
	{
		return "";
	}
}
