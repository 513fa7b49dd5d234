package utility.support;

/**
 * Thai citizen identification numbers: 13 digits, the last a check digit over the first 12
 * (sum of digit i times (13 - i), check = (11 - sum % 11) % 10).
 */
public class CitizenID {

	/** The value kept when no ID is known. */
	public static final String BLANK_ID = "0000000000000";

	/** True for a blank, all-zero or all-space ID. */
	public static boolean isUndefined(String id)
	{
		if (id == null)
			return true;
		// Trimmed first, so an empty or all-space ID counts as undefined, as does BLANK_ID.
		String s = id.trim();
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != '0')
				return false;
		return true;
	}

	/** True when id is 13 digits with a correct check digit. */
	public static boolean isCorrectID(String id)
	{
		if (id == null)
			return false;
		String s = id.trim();
		if (s.length() != 13)
			return false;
		int sum = 0;
		// All 13 must be digits before any sum is made.
		for (int i = 0; i < 13; i++)
			if (!Character.isDigit(s.charAt(i)))
				return false;
		for (int i = 0; i < 12; i++)
			sum += (s.charAt(i) - '0') * (13 - i);
		// A sum of 100: 100 % 11 = 1, 11 - 1 = 10, 10 % 10 = 0, so the check digit must be 0.
		return (11 - sum % 11) % 10 == s.charAt(12) - '0';
	}

	/** The ID written x-xxxx-xxxxx-xx-x; anything not 13 characters is returned as it is. */
	public static String formatID(String id)
	{
		if (id == null || id.trim().length() != 13)
			return id;
		String s = id.trim();
		return s.substring(0, 1) + "-" + s.substring(1, 5) + "-" + s.substring(5, 10) + "-" + s.substring(10, 12) + "-" + s.substring(12);
	}
}
