package utility.support;

import java.util.Vector;

import manit.Mrecord;

/** String list helpers: the head and rest of a separated list, remainders, vectors and records. */
public class OString {

	/** The text before the first sep (all of s when there is none). */
	public static String head(String s, String sep)
	{
		if (s == null)
			return "";
		int i = s.indexOf(sep);
		return i < 0 ? s : s.substring(0, i);
	}

	/** The text after the first sep ("" when there is none). */
	public static String rest(String s, String sep)
	{
		if (s == null)
			return "";
		int i = s.indexOf(sep);
		// The whole separator is skipped, so rest("a::b", "::") is "b".
		return i < 0 ? "" : s.substring(i + sep.length());
	}

	/** The remainder of i divided by n. */
	public static int remove(int i, int n)
	{
		// A zero divisor gives i back instead of throwing: remove(7, 3) is 1 and remove(7, 0) is
		// 7.
		return n == 0 ? i : i % n;
	}

	/** Sets the record's fields, in layout order, from the vector's values. */
	public static void arrayToVector(Vector values, Mrecord rec)
	{
		String[] f = rec.fieldName();
		// Stops at whichever is shorter: extra values are dropped, and fields past the last value
		// keep their contents.
		for (int i = 0; i < f.length && i < values.size(); i++)
			rec.set(f[i], String.valueOf(values.elementAt(i)));
	}

	/** A copy of the values as a vector. */
	public static Vector vectorToArray(Vector values)
	{
		return values == null ? new Vector() : new Vector(values);
	}
}
