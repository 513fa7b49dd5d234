package utility.ul.underwrite;

/**
 * NBaddress of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NBaddress {

	public NBaddress()
	{
	}

	public NBaddress(manit.Record a0)
	{
	}

	public String get()
	{
		return "";
	}
}
