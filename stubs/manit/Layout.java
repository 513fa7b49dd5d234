package manit;

import java.io.*;
import java.util.*;

/**
 * Stand-in for the Masic framework's record layout: an ordered list of fields (name, type 'T' text
 * or 'N' numeric, length, decimal places) plus the keys of a table (key N = its fields' padded values
 * joined; a dup key allows equal keys). Reads the catalog format of the .layout files (see read).
 */
public class Layout
{
	Vector names = new Vector();
	Vector types = new Vector();
	Vector lengths = new Vector();
	Vector decimals = new Vector();
	Hashtable index = new Hashtable();
	Vector keys = new Vector();		// String[] segments per key number
	Vector dups = new Vector();		// Boolean per key number
	String title = "";

	public Layout()
	{
	}

	public void field(String name, char type, int length)
	{
		field(name, type, length, 0);
	}

	public void field(String name, char type, int length, int decimal)
	{
		// a name given twice (PrintCalendar:40-42) is kept twice; the first answers by name
		if (index.get(name) == null)
			index.put(name, Integer.valueOf(names.size()));
		names.addElement(name);
		types.addElement(Character.valueOf(Character.toUpperCase(type)));
		lengths.addElement(Integer.valueOf(length));
		decimals.addElement(Integer.valueOf(decimal));
	}

	/** Adds key number keyCount(): fields joined in order; dup allows equal keys. */
	public void addKey(boolean dup, String[] fields)
	{
		for (int i = 0; i < fields.length; i++)
			indexOf(fields[i], true);
		keys.addElement(fields.clone());
		dups.addElement(Boolean.valueOf(dup));
	}

	public String[] fieldName()
	{
		String[] s = new String[names.size()];
		names.copyInto(s);
		return s;
	}

	public int fieldCount()
	{
		return names.size();
	}

	public boolean hasField(String name)
	{
		return index.get(name) != null;
	}

	/** Position of a field, or -1 (or an exception naming the field when must is true). */
	public int indexOf(String name, boolean must)
	{
		Integer i = name == null ? null : (Integer) index.get(name);
		if (i == null) {
			if (must)
				throw new IllegalArgumentException("no field \"" + name + "\" in layout" + (title.length() > 0 ? " " + title : ""));
			return -1;
		}
		return i.intValue();
	}

	public String name(int i)
	{
		return (String) names.elementAt(i);
	}

	public char type(int i)
	{
		return ((Character) types.elementAt(i)).charValue();
	}

	public int length(int i)
	{
		return ((Integer) lengths.elementAt(i)).intValue();
	}

	public int decimal(int i)
	{
		return ((Integer) decimals.elementAt(i)).intValue();
	}

	public char type(String name)
	{
		return type(indexOf(name, true));
	}

	public int length(String name)
	{
		return length(indexOf(name, true));
	}

	public int decimal(String name)
	{
		return decimal(indexOf(name, true));
	}

	/** Width of a whole record in bytes (TIS-620: one byte a character). */
	public int recordSize()
	{
		int n = 0;
		for (int i = 0; i < names.size(); i++)
			n += length(i);
		return n;
	}

	public int scale(String name)
	{
		return decimal(name);
	}

	/** Width of a record in bytes. */
	public int size()
	{
		return recordSize();
	}

	public int keyCount()
	{
		return keys.size();
	}

	public String[] keyFields(int k)
	{
		return (String[]) keys.elementAt(k);
	}

	public boolean keyDup(int k)
	{
		return ((Boolean) dups.elementAt(k)).booleanValue();
	}

	public Layout copy()
	{
		Layout l = new Layout();
		for (int i = 0; i < names.size(); i++)
			l.field(name(i), type(i), length(i), decimal(i));
		for (int k = 0; k < keys.size(); k++)
			l.addKey(keyDup(k), keyFields(k));
		l.title = title;
		return l;
	}

	/**
	 * Normalises a value to field i: text is padded right with spaces or cut; a number is
	 * right-aligned and zero-filled (a leading minus stays in front, decimals are written with a dot
	 * when the field has decimal places).
	 */
	public String normalise(int i, String v)
	{
		if (v == null)
			v = "";
		int len = length(i);
		if (type(i) != 'N')
			return pad(v, len);
		String s = v.trim();
		boolean neg = false;
		if (s.startsWith("-")) {
			neg = true;
			s = s.substring(1).trim();
		} else if (s.startsWith("+"))
			s = s.substring(1).trim();
		int dec = decimal(i);
		if (s.length() == 0 && v.length() > 0 && v.trim().length() == 0 && v.length() >= len)
			return v.substring(0, len);	// a field cleared with set(' ') stays blank
		if (!isNumber(s))
			return lpad(v.trim(), len, ' ');
		if (dec > 0) {
			String ip = s, fp = "";
			int dot = s.indexOf('.');
			if (dot >= 0) {
				ip = s.substring(0, dot);
				fp = s.substring(dot + 1);
			}
			while (fp.length() < dec)
				fp += "0";
			s = ip + "." + fp.substring(0, dec);
		} else {
			int dot = s.indexOf('.');
			if (dot >= 0)
				s = s.substring(0, dot);
		}
		if (neg && isZero(s))
			neg = false;
		int w = neg ? len - 1 : len;
		if (w < 0)
			w = 0;
		if (s.length() > w)
			s = s.substring(s.length() - w);
		s = lpad(s, w, '0');
		return neg ? "-" + s : s;
	}

	static boolean isNumber(String s)
	{
		int dots = 0, digits = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '.')
				dots++;
			else if (c >= '0' && c <= '9')
				digits++;
			else if (c != ',')
				return false;
		}
		return dots <= 1 && (digits > 0 || s.length() == 0);
	}

	static boolean isZero(String s)
	{
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != '0' && s.charAt(i) != '.')
				return false;
		return true;
	}

	static String pad(String v, int len)
	{
		if (v.length() >= len)
			return v.substring(0, len);
		StringBuffer b = new StringBuffer(v);
		while (b.length() < len)
			b.append(' ');
		return b.toString();
	}

	static String lpad(String v, int len, char c)
	{
		if (v.length() >= len)
			return v.substring(v.length() - len);
		StringBuffer b = new StringBuffer();
		for (int i = v.length(); i < len; i++)
			b.append(c);
		return b.append(v).toString();
	}

	/** Reads a layout in the catalog format: "name T 8", "name N 9 2", "key N [dup] field ...", "#" comments. */
	public static Layout read(Reader in, String title) throws IOException
	{
		Layout l = new Layout();
		l.title = title == null ? "" : title;
		BufferedReader r = new BufferedReader(in);
		String line;
		int no = 0;
		Vector keyLines = new Vector();
		while ((line = r.readLine()) != null) {
			no++;
			int hash = line.indexOf('#');
			if (hash >= 0)
				line = line.substring(0, hash);
			StringTokenizer st = new StringTokenizer(line);
			int n = st.countTokens();
			if (n == 0)
				continue;
			String[] t = new String[n];
			for (int i = 0; i < n; i++)
				t[i] = st.nextToken();
			try {
				// a field may itself be named "key": a key line has its number second
				if (t[0].equals("key") && n >= 2 && Character.isDigit(t[1].charAt(0))) {
					keyLines.addElement(t);
				} else if (n >= 3 && t[1].length() == 1) {
					l.field(t[0], t[1].charAt(0), Integer.parseInt(t[2]), n > 3 ? Integer.parseInt(t[3]) : 0);
				} else
					throw new IOException("bad line");
			} catch (RuntimeException e) {
				throw new IOException(title + " line " + no + ": " + e.getMessage());
			}
		}
		// keys go in the order of their numbers
		String[][] byNo = new String[keyLines.size()][];
		for (int i = 0; i < keyLines.size(); i++) {
			String[] t = (String[]) keyLines.elementAt(i);
			int k = Integer.parseInt(t[1]);
			if (k < 0 || k >= byNo.length || byNo[k] != null)
				throw new IOException(title + ": key numbers must run 0.." + (byNo.length - 1));
			byNo[k] = t;
		}
		for (int k = 0; k < byNo.length; k++) {
			String[] t = byNo[k];
			boolean dup = t.length > 2 && t[2].equals("dup");
			int from = dup ? 3 : 2;
			String[] f = new String[t.length - from];
			System.arraycopy(t, from, f, 0, f.length);
			try {
				l.addKey(dup, f);
			} catch (RuntimeException e) {
				throw new IOException(title + " key " + k + ": " + e.getMessage());
			}
		}
		return l;
	}

	/** Writes this layout in the catalog format. */
	public String toText()
	{
		StringBuffer b = new StringBuffer();
		if (title.length() > 0)
			b.append("# ").append(title).append('\n');
		for (int i = 0; i < names.size(); i++) {
			b.append(name(i)).append(' ').append(type(i)).append(' ').append(length(i));
			if (decimal(i) != 0)
				b.append(' ').append(decimal(i));
			b.append('\n');
		}
		for (int k = 0; k < keys.size(); k++) {
			b.append("key ").append(k);
			if (keyDup(k))
				b.append(" dup");
			String[] f = keyFields(k);
			for (int j = 0; j < f.length; j++)
				b.append(' ').append(f[j]);
			b.append('\n');
		}
		return b.toString();
	}
}
