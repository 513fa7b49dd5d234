package utility.branch.psinfo;

/**
 * PSname of package utility.branch.psinfo: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class PSname {

	public PSname()
	{
	}

	public PSname(String[] a0)
	{
	}

	public String firstName = "";

	public String lastName = "";

	public String preName = "";

	public String startDate = "";
}
