package utility.ul.underwrite;

/**
 * NBperson of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NBperson {

	public String get()
	{
		return "";
	}

	public String setFamily(manit.Record a0)
	{
		return "";
	}

	public String setGuardian(manit.Record a0)
	{
		return "";
	}
}
