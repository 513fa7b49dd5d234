package utility.ul.underwrite;

/**
 * VRecord of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class VRecord {

	public String add(manit.Mrecord a0)
	{
		return "";
	}

	public String add(manit.Record a0)
	{
		return "";
	}

	public String add(manit.Record[] a0)
	{
		return "";
	}

	public String array()
	{
		return "";
	}

	public String arrayString()
	{
		return "";
	}

	public String printRecord()
	{
		return "";
	}
}
