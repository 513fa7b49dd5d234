package utility.address;

/**
 * Names of trok (alley) codes kept in address lines (trok@address: id, name). A code the table
 * does not hold is a name written out, and is given back as it is.
 */
public class Dtrok {

	public static String getName(String code)
	{
		// A null or blank code gives ""; a code not in the table comes back trimmed.
		return AdrFile.nameOf("trok", code);
	}
}
