package utility.address;

/**
 * Names of soi (lane) codes kept in address lines (soi@address: id, name). A code the table
 * does not hold is a name written out, and is given back as it is.
 */
public class Dsoi {

	public static String getName(String code)
	{
		// A null or blank code gives ""; a code not in the table comes back trimmed.
		return AdrFile.nameOf("soi", code);
	}
}
