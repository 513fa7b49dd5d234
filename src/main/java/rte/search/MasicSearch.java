package rte.search;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * What the search tasks of the other services share: reading the records of a Masic table that
 * one key value names, as the records themselves or as their fixed-width bytes (the form the
 * callers put back into their own record layouts with putBytes).
 */
public class MasicSearch
{
	/** The table opened on key number key, or null when it cannot be opened. */
	public static Mrecord open(String table, int key)
	{
		// A nonzero lastError after opens means the table did not open, so callers get null rather
		// than a handle they would have to test themselves.
		Mrecord m = Masic.opens(table);
		if (m.lastError() != 0)
			return null;
		m.start(key);
		return m;
	}

	/** The table positioned on the first record whose key starts with k, or null. */
	public static Mrecord find(String table, int key, String k)
	{
		Mrecord m = open(table, key);
		if (m == null || !m.equal(k))
			return null;
		return m;
	}

	/** Copies of every record whose key number key starts with k. */
	public static Vector records(String table, int key, String k)
	{
		Vector v = new Vector();
		Mrecord m = open(table, key);
		if (m == null)
			return v;
		// equalGreat lands on the first key at or past k, and the prefix test ends the walk at the
		// first key that no longer starts with k. With an empty k, the test always passes.
		for (boolean ok = m.equalGreat(k); ok && keyOf(m, key).startsWith(k); ok = m.next())
			v.addElement(m.copy());
		return v;
	}

	/** The bytes of every record whose key number key starts with k. */
	public static Vector bytes(String table, int key, String k)
	{
		Vector r = records(table, key, k);
		Vector v = new Vector();
		for (int i = 0; i < r.size(); i++)
			v.addElement(((Record) r.elementAt(i)).getBytes());
		return v;
	}

	/** The key value of the current record of m on key number key. */
	public static String keyOf(Record m, int key)
	{
		// The key is the key fields joined in order, untrimmed, so k must carry the same space or
		// zero filling as the fields (see Masters.pad and Masters.zero).
		String[] f = m.layout().keyFields(key);
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < f.length; i++)
			b.append(m.get(f[i]));
		return b.toString();
	}

	/** Sets the fields given as {field, value} pairs that the record has. */
	public static void setFields(Record r, Vector pairs)
	{
		// A null pairs sets nothing. A pair naming a field the layout lacks is skipped.
		for (int i = 0; pairs != null && i < pairs.size(); i++) {
			String[] fv = (String[]) pairs.elementAt(i);
			if (r.layout().hasField(fv[0]))
				r.set(fv[0], fv[1]);
		}
	}
}
