package utility.personnel.address;

/**
 * Dprovince of package utility.personnel.address: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Dprovince {

	public String get(String a0)
	{
		return "";
	}

	public boolean equal(String a0)
	{
		return false;
	}

	public boolean equal(boolean a0)
	{
		return false;
	}
}
