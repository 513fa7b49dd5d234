package utility.support;

/** Text helpers: padding to a width, and Thai Unicode to the one-char-a-byte TIS-620 form. */
public class Translator {

	/** s padded on the right with c to len characters (cut when longer). */
	public static String padding(int len, String s, char c)
	{
		StringBuffer b = new StringBuffer(s == null ? "" : s);
		// The result is always exactly len characters, and len must not be negative.
		if (b.length() > len)
			return b.substring(0, len);
		while (b.length() < len)
			b.append(c);
		return b.toString();
	}

	/**
	 * Thai Unicode (U+0E01-U+0E5B) as TIS-620 characters (0xA1-0xFB), one char per byte as the
	 * fixed-width files hold them; other characters stay.
	 */
	public static String utos(String s)
	{
		if (s == null)
			return "";
		StringBuffer b = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// The offset maps U+0E01 to 0xA1 and U+0E5B to 0xFB; written as ISO-8859-1, these
			// chars give the TIS-620 bytes.
			b.append(c >= 0x0E01 && c <= 0x0E5B ? (char) (c - 0x0E01 + 0xA1) : c);
		}
		return b.toString();
	}
}
