package utility.address;

/**
 * Names of tanon (road) codes kept in address lines (tanon@address: id, name). A code the table
 * does not hold is a name written out, and is given back as it is.
 */
public class Dtanon {

	public static String getName(String code)
	{
		// A null or blank code gives ""; a code not in the table comes back trimmed.
		return AdrFile.nameOf("tanon", code);
	}
}
