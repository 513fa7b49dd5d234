package utility.ul;

/**
 * UlStatement of package utility.ul: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class UlStatement {

	public String[] insertCOI(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		return new String[0];
	}

	public String[] insertFEE(String a0, String a1, String a2, String a3, String a4, String a5, String a6)
	{
		return new String[0];
	}

	public String insertPM(String a0, java.util.Vector a1)
	{
		return "";
	}
}
