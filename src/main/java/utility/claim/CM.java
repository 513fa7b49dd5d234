package utility.claim;

import manit.Mrecord;

/**
 * Record helpers of the claim files: initRecord empties the current record of an open file (text
 * blank, numbers zero), removeCharacter takes a character out of a text (e.g. the thousands
 * commas of an edited amount).
 */
public class CM {

	/** Every field of the record set empty: text to blanks, numbers to zero. */
	public static void initRecord(Mrecord r)
	{
		String[] name = r.fieldName();
		for (int i = 0; i < name.length; i++)
			r.set(name[i], "");
	}

	public static String removeCharacter(String text, char c)
	{
		// Null gives an empty text. For example, "1,234.50" with ',' gives "1234.50".
		if (text == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++)
			if (text.charAt(i) != c)
				sb.append(text.charAt(i));
		return sb.toString();
	}
}
