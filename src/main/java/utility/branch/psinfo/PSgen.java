package utility.branch.psinfo;

/**
 * PSgen of package utility.branch.psinfo: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class PSgen {

	public PSgen()
	{
	}

	public PSgen(String[] a0)
	{
	}

	public String birthDate = "";

	public String sex = "";

	public String startDate = "";
}
