package utility.personnel.address;

/**
 * Dtambon of package utility.personnel.address: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Dtambon {

	public boolean equal(String a0)
	{
		return false;
	}

	public boolean get(String a0)
	{
		return false;
	}
}
