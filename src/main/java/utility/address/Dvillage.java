package utility.address;

/**
 * Names of village (muban) codes kept in address lines (village@address: id, name). A code the table
 * does not hold is a name written out, and is given back as it is.
 */
public class Dvillage {

	public static String getName(String code)
	{
		// A null or blank code gives ""; a code not in the table comes back trimmed.
		return AdrFile.nameOf("village", code);
	}
}
