package utility.support;

/**
 * OFile of package utility.support: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class OFile {

	public static java.util.Vector flist(String a0)
	{
		return new java.util.Vector();
	}
}
