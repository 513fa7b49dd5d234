package utility.sales;

/** The position of a sales structure ID (strid). */
public class StridPos {

	/** The code shows no rule that reads a position from a strid: the strid is given back trimmed. */
	public static String getDetail(String strid)
	{
		// Null gives "", so callers can use the result without checking.
		return strid == null ? "" : strid.trim();
	}
}
