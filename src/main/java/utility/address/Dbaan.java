package utility.address;

/**
 * Names of baan (house, building) codes kept in address lines (baan@address: id, name). A code the table
 * does not hold is a name written out, and is given back as it is.
 */
public class Dbaan {

	public static String getName(String code)
	{
		// A null or blank code gives ""; a code not in the table comes back trimmed.
		return AdrFile.nameOf("baan", code);
	}
}
