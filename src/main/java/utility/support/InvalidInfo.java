package utility.support;

import manit.Mrecord;
import utility.cfile.CFile;

/**
 * Descriptions of the error codes of masterinvalid@mstlogfile ("01", "07", ...), from the table
 * invalidinfo@mstlogfile (errorCode, description): the code writes the codes but holds no list
 * of their descriptions. An unknown code gives "" (the screens show the code and the row's own
 * detail beside it).
 */
public class InvalidInfo {

	public static String invalidDescription(String errorCode)
	{
		// A null or blank code gives "" without opening the table.
		if (errorCode == null || errorCode.trim().length() == 0)
			return "";
		Mrecord m = CFile.opens("invalidinfo@mstlogfile");
		// The key is the trimmed code; when no row matches, the result is "", the same as for a
		// blank code.
		if (m.equal(errorCode.trim()))
			return m.get("description").trim();
		return "";
	}
}
