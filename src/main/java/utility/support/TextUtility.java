package utility.support;

/** Text helpers: fixed-width fill, letters only, Thai vowels, safe substring. */
public class TextUtility {

	/** s cut or filled with spaces to len; atFront true fills on the left (right-aligned). */
	public static String fillString(String s, int len, boolean atFront)
	{
		if (s == null)
			s = "";
		// A longer s is cut at its end even when atFront is true: ("12345", 3, true) gives "123".
		if (s.length() >= len)
			return s.substring(0, len);
		StringBuffer sb = new StringBuffer();
		for (int i = s.length(); i < len; i++)
			sb.append(' ');
		return atFront ? sb.toString() + s : s + sb.toString();
	}

	/** s cut or filled with spaces on the right to len. */
	public static String fillString(String s, int len)
	{
		return fillString(s, len, false);
	}

	/** Only the letters of s (Thai and Latin), e.g. for name matching. */
	public static String getOnlyAlphabet(String s)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; s != null && i < s.length(); i++) {
			char c = s.charAt(i);
			// The range U+0E01-U+0E4E also keeps Thai vowel and tone marks, which isLetter does
			// not all count; Thai digits from U+0E50 are dropped.
			if (Character.isLetter(c) || (c >= '\u0e01' && c <= '\u0e4e'))
				sb.append(c);
		}
		return sb.toString();
	}

	/** True when the first character is a Thai vowel (leading or following). */
	public static boolean isVowel(String s)
	{
		if (s == null || s.length() == 0)
			return false;
		char c = s.charAt(0);
		// U+0E40-U+0E44 are the vowels written before the consonant; U+0E47 sits just above the
		// range U+0E30-U+0E39.
		return (c >= '\u0e30' && c <= '\u0e39') || (c >= '\u0e40' && c <= '\u0e44') || c == '\u0e47';
	}

	/** len characters from start (0-based), shorter at the end of s. */
	public static String subStr(String s, int start, int len)
	{
		// A start at or past the end gives "". start must not be negative.
		if (s == null || start >= s.length())
			return "";
		return s.substring(start, Math.min(s.length(), start + len));
	}
}
