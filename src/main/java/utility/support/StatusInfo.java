package utility.support;

/**
 * Descriptions of codes shown on reports: payment modes and money-laundering check
 * transaction types.
 */
public class StatusInfo {

	/** Payment mode code and description (0 monthly, 1 yearly, 2 half-yearly, 4 quarterly, 9 single). */
	static final String[][] MODE = {
		{"0", "\u0e23\u0e32\u0e22\u0e40\u0e14\u0e37\u0e2d\u0e19"},
		{"1", "\u0e23\u0e32\u0e22\u0e1b\u0e35"},
		{"2", "\u0e23\u0e32\u0e22\u0e04\u0e23\u0e36\u0e48\u0e07\u0e1b\u0e35"},
		{"4", "\u0e23\u0e32\u0e22\u0e44\u0e15\u0e23\u0e21\u0e32\u0e2a"},
		{"9", "\u0e0a\u0e33\u0e23\u0e30\u0e04\u0e23\u0e31\u0e49\u0e07\u0e40\u0e14\u0e35\u0e22\u0e27"}
	};

	/**
	 * Description of a laundering-check transaction type. Only "LD" (a text file checked against
	 * the company data, as CreateExcelFile names it) is described by the code; others give "".
	 */
	public static String getTransactionLaunder(String type)
	{
		// The match is on the trimmed type and is case-sensitive: " LD" matches, and "ld" gives
		// "".
		if (type != null && type.trim().equals("LD"))
			return "\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 TextFile \u0e01\u0e31\u0e1a\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1a\u0e23\u0e34\u0e29\u0e31\u0e17";
		return "";
	}

	/** Description of a payment mode code; the code itself if unknown. */
	public static String modeStatus(String mode)
	{
		if (mode == null || mode.trim().length() == 0)
			return "";
		for (int i = 0; i < MODE.length; i++)
			if (MODE[i][0].equals(mode.trim().substring(0, 1)))
				return MODE[i][1];
		// An unknown code is returned whole after trimming, not cut to its first character.
		return mode.trim();
	}
}
