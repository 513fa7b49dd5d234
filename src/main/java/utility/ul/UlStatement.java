package utility.ul;

/**
 * Universal-life statement lines (cost of insurance, fee, premium). No statement file appears in
 * the code or the catalog, so no line is written; insertCOI and insertFEE answer what the line
 * records, {its date, its amount}.
 */
public class UlStatement {

	public String[] insertCOI(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		// The date is the last argument and the amount the one before it.
		return new String[] { a7, a6 };
	}

	public String[] insertFEE(String a0, String a1, String a2, String a3, String a4, String a5, String a6)
	{
		// insertFEE takes one argument fewer, so both positions move down by one.
		return new String[] { a6, a5 };
	}

	public String insertPM(String a0, java.util.Vector a1)
	{
		return "";
	}
}
