package utility.support;

/**
 * Descriptions of the error codes of masterinvalid@mstlogfile ("01", "07", ...). The code writes
 * the codes but no table or list of their descriptions exists: the description is blank (the
 * screens show the code and the row's own detail beside it).
 */
public class InvalidInfo {

	public static String invalidDescription(String errorCode)
	{
		return "";
	}
}
