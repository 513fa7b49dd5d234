package utility.branch.psinfo;

/**
 * PSaddress of package utility.branch.psinfo: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class PSaddress {

	public PSaddress()
	{
	}

	public PSaddress(String[] a0)
	{
	}

	public String address = "";

	public String startDate = "";

	public String tumbon = "";

	public String vPhone = "";

	public String zipCode = "";
}
