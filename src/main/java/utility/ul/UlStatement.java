package utility.ul;

/**
 * Universal-life statement lines (cost of insurance, fee, premium). No statement file appears in
 * the code or the catalog, so no line is written (an empty answer).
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
