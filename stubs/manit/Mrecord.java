package manit;

import java.util.Vector;

/**
 * Stand-in for the Masic framework's open table: the record buffer of Record plus a position on
 * the current key (start(N)). Keys compare as strings: equal(k) finds the first key starting with
 * k, equalGreat(k) the first key >= k, great(k) the first key > k (a key extending k is greater),
 * less(k) the last key < k, equalLess(k) the last key whose first k.length() characters are <= k;
 * next/previous walk the current key (off its end they leave a blank record). Writes go to the
 * table's text file at once.
 */
public class Mrecord extends Record
{
	Masic.Table table;
	String fname = "";
	int key = 0;
	Masic.Row cur;			// the record last read or written
	Masic.Row last;			// the same, kept after a read that finds none
	String posKey = "";		// position on the current key: (posKey, posSeq) ...
	long posSeq = Long.MIN_VALUE;
	boolean gap = true;		// ... is a place between records when gap, else the record itself
	int error = 0;

	public Mrecord()
	{
		error = Masic.ENOFILE;
	}

	Mrecord(Masic.Table t, String name)
	{
		table = t;
		fname = name;
		if (t == null) {
			error = Masic.ENOFILE;
			return;
		}
		setLayout(t.layout);
	}

	boolean ready()
	{
		if (table == null) {
			error = Masic.ENOFILE;
			return false;
		}
		return true;
	}

	/** ready(), taking in first what another program wrote to the table since it was read. */
	boolean seek()
	{
		if (!ready())
			return false;
		table = Masic.refreshed(table);
		return true;
	}

	/** Opens another table of the store. */
	public Mrecord open(String name)
	{
		return Masic.opens(name);
	}

	/** Opens a table, or gives null when it cannot be opened. */
	public static Mrecord optionalOpen(String name)
	{
		Mrecord r = Masic.opens(name);
		return r.lastError() == 0 ? r : null;
	}

	public String name()
	{
		return fname;
	}

	public int lastError()
	{
		return error;
	}

	// ---- position ----

	boolean load(Masic.Row r)
	{
		if (r == null)
			return false;
		cur = last = r;
		posKey = r.k[key];
		posSeq = r.seq;
		gap = false;
		value = r.v.clone();
		error = 0;
		return true;
	}

	/** Loads the record at i of the current key, or leaves a place before i. */
	boolean go(int i, int failCode)
	{
		Masic.Row r = table.at(key, i);
		if (r != null)
			return load(r);
		cur = null;
		gapAt(i);
		error = failCode;
		return false;
	}

	void gapAt(int i)
	{
		Masic.Row r = table.at(key, i);
		gap = true;
		if (r != null) {
			posKey = r.k[key];
			posSeq = r.seq;
		} else if (i <= 0) {
			posKey = "";
			posSeq = Long.MIN_VALUE;
		} else {
			Masic.Row last = table.at(key, table.idx[key].size() - 1);
			posKey = last == null ? "" : last.k[key];
			posSeq = last == null ? Long.MIN_VALUE : last.seq + 1;
		}
	}

	int here()
	{
		return table.lower(key, posKey, posSeq);
	}

	/** Makes key number n current; the position stays on the record last read. */
	public boolean start(int n)
	{
		if (!ready())
			return false;
		if (n < 0 || n >= table.idx.length) {
			error = Masic.ENOCURR;
			return false;
		}
		key = n;
		if (last != null && table.holds(last)) {
			posKey = last.k[key];
			posSeq = last.seq;
			gap = false;
		} else {
			posKey = "";
			posSeq = Long.MIN_VALUE;
			gap = true;
		}
		error = 0;
		return true;
	}

	/** Makes current the key made of the fields given (in that order). */
	public boolean keyField(String[] fields)
	{
		if (!ready())
			return false;
		for (int k = 0; k < table.keyFields.length; k++)
			if (java.util.Arrays.equals(table.keyFields[k], fields))
				return start(k);
		error = Masic.ENOCURR;
		return false;
	}

	/** equal on a key of two fields: the first value padded to its field, then the second. */
	public boolean equal(String a, String b)
	{
		if (!ready())
			return false;
		String[] f = table.keyFields[key];
		if (f.length > 0)
			a = table.layout.normalise(table.layout.indexOf(f[0], true), a);
		return equal(a + (b == null ? "" : b));
	}

	public int currentKey()
	{
		return key;
	}

	/** A search value is cut to the width of the current key (its fields' lengths together). */
	String cut(String k)
	{
		if (k == null)
			return "";
		String[] f = table.keyFields[key];
		if (f.length == 0)
			return k;
		int w = 0;
		for (int i = 0; i < f.length; i++)
			w += table.layout.length(table.layout.indexOf(f[i], true));
		return k.length() > w ? k.substring(0, w) : k;
	}

	public boolean equal(String k)
	{
		if (!seek())
			return false;
		k = cut(k);
		int i = table.lower(key, k, Long.MIN_VALUE);
		Masic.Row r = table.at(key, i);
		if (r != null && r.k[key].startsWith(k))
			return load(r);
		cur = null;
		gapAt(i);
		error = Masic.ENOREC;
		return false;
	}

	public boolean equalGreat(String k)
	{
		if (!seek())
			return false;
		return go(table.lower(key, cut(k), Long.MIN_VALUE), Masic.ENOREC);
	}

	public boolean great(String k)
	{
		if (!seek())
			return false;
		// a duplicate key is held with its record's sequence after it, so it is greater than its own value
		if (key < layout().keyCount() && layout().keyDup(key))
			return equalGreat(k);
		return go(table.upper(key, cut(k)), Masic.ENOREC);
	}

	public boolean less(String k)
	{
		if (!seek())
			return false;
		int i = table.lower(key, cut(k), Long.MIN_VALUE);
		return back(i - 1, i, Masic.ENOREC);
	}

	public boolean equalLess(String k)
	{
		if (!seek())
			return false;
		int i = table.upperPrefix(key, cut(k));
		return back(i - 1, i, Masic.ENOREC);
	}

	boolean back(int i, int failAt, int failCode)
	{
		Masic.Row r = table.at(key, i);
		if (r != null)
			return load(r);
		cur = null;
		gapAt(Math.max(failAt, 0));
		error = failCode;
		return false;
	}

	public boolean first()
	{
		if (!seek())
			return false;
		return go(0, Masic.EENDFILE);
	}

	public boolean last()
	{
		if (!seek())
			return false;
		int n = table.idx[key].size();
		return back(n - 1, 0, Masic.EENDFILE);
	}

	public boolean next()
	{
		if (!ready())
			return false;
		int i = here() + (gap ? 0 : 1);
		if (go(i, Masic.EENDFILE))
			return true;
		setBuffer();	// off the end: a blank record, which matches no group
		return false;
	}

	public boolean previous()
	{
		if (!ready())
			return false;
		int i = here();
		Masic.Row r = table.at(key, i - 1);
		if (r != null)
			return load(r);
		cur = null;
		gapAt(0);
		setBuffer();
		error = Masic.EENDFILE;
		return false;
	}

	public boolean readNext()
	{
		return next();
	}

	// ---- writes ----

	public boolean insert()
	{
		if (!ready())
			return false;
		must();
		if (table.duplicate(value, null)) {
			error = Masic.EDUPL;
			return false;
		}
		Masic.Row r = table.add(value.clone());
		table.append(r);
		// the new record is current (update, delete), but a walk goes on from where it stood
		String k = posKey;
		long s = posSeq;
		boolean g = gap;
		Masic.Row l = last;
		load(r);
		posKey = k;
		posSeq = s;
		gap = g;
		last = l;
		// a row put back under the key of the one deleted there takes its place and is not read again
		if (g && k.equals(r.k[key]) && l != null && l.seq == s && !table.holds(l)) {
			table.unindex(r);
			r.seq = s;
			table.change(r, r.v);
			posSeq = s + 1;
		}
		return true;
	}

	/** Inserts the values of r (fields of the same names; a record of another layout on a blank one). */
	public boolean insert(Record r)
	{
		if (!ready())
			return false;
		if (r.layout() != layout())
			setBuffer();
		set(r);
		return insert();
	}

	public boolean insert(int user)
	{
		return insert();
	}

	public boolean insert(int user, Record r)
	{
		return insert(r);
	}

	public boolean insertRecord(Record r)
	{
		return insert(r);
	}

	/** Writes the buffer over the current record. */
	public boolean update()
	{
		if (!ready())
			return false;
		must();
		if (cur == null || !table.holds(cur)) {
			error = Masic.ENOCURR;
			return false;
		}
		if (table.duplicate(value, cur)) {
			error = Masic.EDUPL;
			return false;
		}
		table.change(cur, value.clone());
		table.save();
		return load(cur);
	}

	public boolean update(Record r)
	{
		if (!ready())
			return false;
		set(r);
		return update();
	}

	public boolean update(int user)
	{
		return update();
	}

	public boolean update(int user, Record r)
	{
		return update(r);
	}

	public boolean rewrite()
	{
		return update();
	}

	/** Deletes the current record; next() then gives the record after it. */
	public boolean delete()
	{
		if (!ready())
			return false;
		if (cur == null || !table.holds(cur)) {
			error = Masic.ENOCURR;
			return false;
		}
		Masic.Row r = cur;
		posKey = r.k[key];
		posSeq = r.seq;
		table.remove(r);
		table.save();
		cur = null;
		gap = true;
		error = 0;
		return true;
	}

	public boolean delete(int user)
	{
		return delete();
	}

	// ---- record ----

	/** The current record as a plain Record. */
	public Record getRecord()
	{
		return copy();
	}

	/** A detached copy of the buffer (same layout and name, not open on the file). */
	public Mrecord copy()
	{
		Mrecord m = new Mrecord();
		m.layout = must();
		m.value = value.clone();
		m.fname = fname;
		m.error = 0;
		return m;
	}

	/** The buffer's values in layout order. */
	public Vector vget()
	{
		Vector v = new Vector();
		must();
		for (int i = 0; i < value.length; i++)
			v.addElement(value[i]);
		return v;
	}

	/** Number of records in the file. */
	public int fileSize()
	{
		return table == null ? 0 : table.rows.size();
	}

	public int pointer()
	{
		return table == null || cur == null ? -1 : table.lower(key, cur.k[key], cur.seq);
	}

	public boolean lock()
	{
		return ready();
	}

	public void release()
	{
		if (table != null)
			table.flush();
	}

	public void close()
	{
		if (table != null)
			table.flush();
		cur = null;
	}

	public void shutdown()
	{
		close();
	}
}
