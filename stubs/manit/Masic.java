package manit;

import java.io.*;
import java.net.*;
import java.util.*;

/**
 * Stand-in for the Masic record store. Tables are text files under the setting masic.data
 * (default "data"): <masic.data>/<schema>/<table>.dat, one record a line, values separated by '|'
 * in layout order. A table's layout is the classpath resource masic/<schema>/<table>.layout;
 * period families (job2401 -> jobYYMM.layout) are resolved. Temp files live under
 * <masic.data>/temp/ with their layout beside them (<name>.layout). A name whose part after '@'
 * is a host address names this same local store: nothing is sent anywhere.
 */
public class Masic
{
	/** Error codes given by Mrecord.lastError(). */
	public static final int ENOFILE = 2, EDUPL = 100, EENDFILE = 110, ENOREC = 111, ENOCURR = 112;

	static Hashtable tables = new Hashtable();
	static Hashtable layouts = new Hashtable();
	static int tempSeq = 0;
	static String hostName;

	public static File dataDir()
	{
		return new File(System.getProperty("masic.data", "data"));
	}

	// ---- names ----

	/**
	 * [table, schema] of "table@schema"; a host after '@' is read as the local store, and so is a bare
	 * name that no temp file holds (PendingApproval:36 opens "region_checkqueue" + "o").
	 */
	static String[] split(String name)
	{
		if (name == null)
			throw new IllegalArgumentException("no file name");
		name = name.trim();
		int at = name.lastIndexOf('@');
		String table = at < 0 ? name : name.substring(0, at);
		String schema = at < 0 ? "temp" : name.substring(at + 1);
		if (isHost(schema) || at < 0 && table.length() > 0 && !inTemp(table)) {
			String s = findSchema(table);
			schema = s == null ? "temp" : s;
		}
		if (schema.length() == 0)
			schema = "temp";
		// the store tells no case in a table's name (profCommission and profcommission are one table)
		String lower = table.toLowerCase();
		if (!lower.equals(table) && catalog(table, schema) == null && catalog(lower, schema) != null)
			table = lower;
		return new String[] { table, schema };
	}

	/** A temp file (its layout, data or byte file under temp/) of that name. */
	static boolean inTemp(String table)
	{
		File d = dir("temp");
		return new File(d, table + ".layout").exists() || new File(d, table + ".dat").exists() || new File(d, table).exists();
	}

	/** A host address, or a branch server named newcase and its branch code (RteBranchChecker.main). */
	static boolean isHost(String s)
	{
		if (s.indexOf('.') >= 0 || s.indexOf(':') >= 0 || s.equalsIgnoreCase("localhost") || s.matches("newcase[0-9]+"))
			return true;
		if (hostName == null) {
			try {
				hostName = InetAddress.getLocalHost().getHostName();
			} catch (Exception e) {
				hostName = "localhost";
			}
		}
		return s.equalsIgnoreCase(hostName);
	}

	/** The schema whose catalog holds a table (for names given with a host). */
	static String findSchema(String table)
	{
		try {
			Enumeration e = Masic.class.getClassLoader().getResources("masic");
			while (e.hasMoreElements()) {
				URL u = (URL) e.nextElement();
				if (!"file".equals(u.getProtocol()))
					continue;
				File[] d = new File(URI.create(u.toString())).listFiles();
				if (d != null)
					java.util.Arrays.sort(d); // the first schema by name, the same on every machine
				for (int i = 0; d != null && i < d.length; i++)
					if (d[i].isDirectory() && catalog(table, d[i].getName()) != null)
						return d[i].getName();
			}
		} catch (Exception x) {
		}
		return null;
	}

	static File dir(String schema)
	{
		return new File(dataDir(), schema);
	}

	static File datFile(String[] ts)
	{
		return new File(dir(ts[1]), ts[0] + ".dat");
	}

	/** File of a byte stream (MasicOutputStream / MasicInputStream). */
	static File rawFile(String name)
	{
		String[] ts = split(name);
		return new File(dir(ts[1]), ts[0]);
	}

	// ---- catalog ----

	/**
	 * The catalog layout of "table@schema": masic/<schema>/<table>.layout, else the layout of its
	 * period family (trailing digits written YY, YYMM, YYYY, YYYYMM, YYMMDD, YYYYMMDD, and T for any one
	 * character before them), else of the family writing each trailing digit N; temp files use the
	 * layout kept beside them. Throws when there is none.
	 */
	public static Layout layout(String name)
	{
		String[] ts = split(name);
		Layout l = findLayout(ts);
		if (l == null)
			throw new IllegalArgumentException("no layout for " + ts[0] + "@" + ts[1]);
		return l;
	}

	static Layout findLayout(String[] ts)
	{
		File side = new File(dir(ts[1]), ts[0] + ".layout");
		if (side.isFile() && side.length() > 0) {
			try {
				Reader r = new InputStreamReader(new FileInputStream(side), "UTF-8");
				try {
					return Layout.read(r, ts[0] + "@" + ts[1]);
				} finally {
					r.close();
				}
			} catch (IOException e) {
				throw new IllegalArgumentException(e.getMessage());
			}
		}
		return catalog(ts[0], ts[1]);
	}

	static Layout catalog(String table, String schema)
	{
		Vector names = new Vector();
		names.addElement(table);
		int n = 0;
		while (n < table.length() && Character.isDigit(table.charAt(table.length() - 1 - n)))
			n++;
		String stem = table.substring(0, table.length() - n);
		if (n == 2)
			names.addElement(stem + "YY");
		else if (n == 4) {
			// a year (2567) has no month in its last two digits: it takes the YYYY family first
			int mm = Integer.parseInt(table.substring(table.length() - 2));
			names.addElement(stem + (mm >= 1 && mm <= 12 ? "YYMM" : "YYYY"));
			names.addElement(stem + (mm >= 1 && mm <= 12 ? "YYYY" : "YYMM"));
		} else if (n == 6) {
			names.addElement(stem + "YYYYMM");
			names.addElement(stem + "YYMMDD");
		} else if (n == 7)
			names.addElement(stem + "YYYYMMT");
		else if (n == 8)
			names.addElement(stem + "YYYYMMDD");
		// a family may also hold T for any one character before its period ("entryTT", "freezeunTTTYYMM")
		int families = names.size();
		for (int i = 0; i < families; i++) {
			String f = (String) names.elementAt(i);
			String period = i == 0 ? "" : f.substring(stem.length());
			String head = i == 0 ? table : stem;
			for (int k = 1; k <= 6 && k <= head.length(); k++)
				names.addElement(head.substring(0, head.length() - k) + "TTTTTT".substring(0, k) + period);
		}
		// last, a family naming its trailing digits N, one per digit (G12345 -> GNNNNN, as SelectGNNNNNGlife)
		if (n > 0)
			names.addElement(stem + "NNNNNNNNNNNNNNNNNNNN".substring(0, Math.min(n, 20)));
		// or every digit of its name N (rein_12345_01 -> rein_NNNNN_NN)
		StringBuffer all = new StringBuffer(table);
		for (int i = 0; i < all.length(); i++)
			if (Character.isDigit(all.charAt(i)))
				all.setCharAt(i, 'N');
		if (!all.toString().equals(table))
			names.addElement(all.toString());
		for (int i = 0; i < names.size(); i++) {
			Layout l = resource((String) names.elementAt(i), schema);
			if (l != null)
				return l;
		}
		// a schema of one branch (bra001, bra001app) takes the catalog writing its digits N (braNNN)
		StringBuffer fam = new StringBuffer(schema);
		for (int i = 0; i < fam.length(); i++)
			if (Character.isDigit(fam.charAt(i)))
				fam.setCharAt(i, 'N');
		return fam.toString().equals(schema) ? null : catalog(table, fam.toString());
	}

	static Layout resource(String table, String schema)
	{
		String path = "masic/" + schema + "/" + table + ".layout";
		Object o = layouts.get(path);
		if (o == null) {
			o = Boolean.FALSE;
			InputStream in = Masic.class.getClassLoader().getResourceAsStream(path);
			if (in != null) {
				try {
					try {
						o = Layout.read(new InputStreamReader(in, "UTF-8"), table + "@" + schema);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					throw new IllegalArgumentException("bad layout " + path + ": " + e.getMessage());
				}
			}
			layouts.put(path, o);
		}
		return o instanceof Layout ? (Layout) o : null;
	}

	// ---- tables ----

	/** Opens "table@schema"; with no layout the record answers lastError() != 0 and finds nothing. */
	public static Mrecord opens(String name)
	{
		String[] ts = split(name);
		Layout l = findLayout(ts);
		if (l == null) {
			System.err.println("masic: no layout for " + ts[0] + "@" + ts[1]);
			return new Mrecord(null, ts[0] + "@" + ts[1]);
		}
		return new Mrecord(table(ts, l), ts[0] + "@" + ts[1]);
	}

	/** Opens a file with the layout given (a temp file, or a byte file written as fixed-width records). */
	public static Mrecord opent(String name, Layout l)
	{
		String[] ts = split(name);
		Layout have = findLayout(ts);
		if (have != null && have.keyCount() > 0 && l.keyCount() == 0 && sameFields(have, l))
			l = have;
		File dat = datFile(ts);
		File raw = new File(dir(ts[1]), ts[0]);
		if (raw.isFile() && (!dat.exists() || raw.lastModified() >= dat.lastModified())) {
			fromBytes(raw, dat, l);
			raw.delete();
		}
		if (have == null)
			writeLayout(ts, l);
		return new Mrecord(table(ts, l), ts[0] + "@" + ts[1]);
	}

	static boolean sameFields(Layout a, Layout b)
	{
		return Arrays.equals(a.fieldName(), b.fieldName());
	}

	/** A new empty temp file under <masic.data>/temp/ with the layout and keys of spec. */
	public static Mrecord makeTemp(String service, MasicSpec spec)
	{
		String[] ts = newTemp(service);
		Layout l = spec.layout();
		writeLayout(ts, l);
		Table t = table(ts, l);
		t.saveNow();
		return new Mrecord(t, ts[0] + "@" + ts[1]);
	}

	/** A new temp byte file; name() tells its name. */
	public static MasicOutputStream makeTemp(String service)
	{
		String[] ts = newTemp(service);
		try {
			return new MasicOutputStream(ts[0] + "@" + ts[1]);
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	static synchronized String[] newTemp(String service)
	{
		File d = dir("temp");
		d.mkdirs();
		String base = service == null || service.length() == 0 ? "temp" : service.replace('@', '_');
		while (true) {
			String n = base + "t" + (++tempSeq);
			File f = new File(d, n + ".layout");
			try {
				if (!new File(d, n).exists() && !new File(d, n + ".dat").exists() && f.createNewFile())
					return new String[] { n, "temp" };
			} catch (IOException e) {
				throw new RuntimeException("cannot make temp file in " + d + ": " + e.getMessage());
			}
		}
	}

	static void writeLayout(String[] ts, Layout l)
	{
		try {
			File f = new File(dir(ts[1]), ts[0] + ".layout");
			f.getParentFile().mkdirs();
			Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
			w.write(l.toText());
			w.close();
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/** Turns a byte file of fixed-width TIS-620 records into the text form. */
	static void fromBytes(File raw, File dat, Layout l)
	{
		try {
			byte[] b = readAll(raw);
			int size = l.recordSize();
			Table t = new Table(dat, l);
			Record r = new Record(l);
			int p = 0;
			while (size > 0 && p + size <= b.length) {
				while (p < b.length && (b[p] == '\r' || b[p] == '\n'))
					p++;
				if (p + size > b.length)
					break;
				byte[] one = new byte[size];
				System.arraycopy(b, p, one, 0, size);
				r.putBytes(one);
				t.add(r.value.clone());
				p += size;
			}
			t.saveNow();
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	static byte[] readAll(File f) throws IOException
	{
		InputStream in = new FileInputStream(f);
		try {
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			int n;
			while ((n = in.read(b)) > 0)
				o.write(b, 0, n);
			return o.toByteArray();
		} finally {
			in.close();
		}
	}

	/** Creates (or empties) the data file of a catalog table and opens it. */
	public static Mrecord build(String name)
	{
		String[] ts = split(name);
		Layout l = findLayout(ts);
		if (l == null) {
			System.err.println("masic: no layout for " + ts[0] + "@" + ts[1]);
			return new Mrecord(null, ts[0] + "@" + ts[1]);
		}
		Table t = table(ts, l);
		t.clear();
		t.saveNow();
		return new Mrecord(t, ts[0] + "@" + ts[1]);
	}

	/** 0: no layout for the name; 1: a layout but no data file (not built); 2: the file exists. */
	public static int fileStatus(String name)
	{
		String[] ts = split(name);
		if (datFile(ts).exists() || new File(dir(ts[1]), ts[0]).isFile())
			return 2;
		return findLayout(ts) == null ? 0 : 1;
	}

	/** Deletes a file (its data, byte form and kept layout). */
	public static boolean remove(String name)
	{
		String[] ts = split(name);
		File d = dir(ts[1]);
		Table t = (Table) tables.remove(datFile(ts).getAbsolutePath());
		if (t != null)
			t.dirty = false;
		boolean ok = new File(d, ts[0] + ".dat").delete();
		ok |= new File(d, ts[0]).delete();
		if ("temp".equals(ts[1]))
			ok |= new File(d, ts[0] + ".layout").delete();
		return ok;
	}

	/** Empties a file of its records. */
	public static boolean purge(String name)
	{
		String[] ts = split(name);
		File raw = new File(dir(ts[1]), ts[0]);
		if (raw.isFile())
			raw.delete();
		Layout l = findLayout(ts);
		if (l == null)
			return false;
		Table t = table(ts, l);
		t.clear();
		t.saveNow();
		return true;
	}

	/** The time at the store: yyyymmddhhmmss, the year in the Buddhist era. */
	public static String time(String service)
	{
		Calendar c = Calendar.getInstance();
		StringBuffer b = new StringBuffer();
		b.append(c.get(Calendar.YEAR) + 543);
		two(b, c.get(Calendar.MONTH) + 1);
		two(b, c.get(Calendar.DAY_OF_MONTH));
		two(b, c.get(Calendar.HOUR_OF_DAY));
		two(b, c.get(Calendar.MINUTE));
		two(b, c.get(Calendar.SECOND));
		return b.toString();
	}

	static void two(StringBuffer b, int n)
	{
		if (n < 10)
			b.append('0');
		b.append(n);
	}

	static final int BIG = 2000;
	static Vector pending = new Vector();

	static {
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run()
			{
				flush();
			}
		});
	}

	/** Writes every table whose writes were held back (large tables). */
	public static void flush()
	{
		for (int i = 0; i < pending.size(); i++)
			((Table) pending.elementAt(i)).flush();
		pending.removeAllElements();
	}

	static synchronized Table table(String[] ts, Layout l)
	{
		File f = datFile(ts);
		String path = f.getAbsolutePath();
		Table t = (Table) tables.get(path);
		if (t != null && t.dirty)
			return t;
		if (t == null || t.layout != l && !sameFields(t.layout, l) || t.changedOnDisk()) {
			t = new Table(f, l);
			t.load();
			tables.put(path, t);
		}
		return t;
	}

	/** The table as it is now on disk: t itself unless another program changed the file (and t holds no unwritten changes). */
	static synchronized Table refreshed(Table t)
	{
		if (t.dirty || !t.changedOnDisk())
			return t;
		String path = t.file.getAbsolutePath();
		Table n = (Table) tables.get(path);
		if (n == null || n == t || n.dirty || n.changedOnDisk()) {
			n = new Table(t.file, t.layout);
			n.load();
			tables.put(path, n);
		}
		return n;
	}

	// ---- the table held in memory, shared by every Mrecord open on it ----

	static class Row
	{
		String[] v;
		long seq;
		String[] k;
	}

	static class Table
	{
		File file;
		Layout layout;
		Vector rows = new Vector();
		Vector[] idx;
		String[][] keyFields;
		boolean[] dup;
		long seq = 0;
		long stamp = -1, size = -1;
		boolean dirty = false;

		Table(File f, Layout l)
		{
			file = f;
			layout = l;
			int n = l.keyCount();
			if (n == 0) {
				keyFields = new String[][] { new String[0] };
				dup = new boolean[] { true };
			} else {
				keyFields = new String[n][];
				dup = new boolean[n];
				for (int i = 0; i < n; i++) {
					keyFields[i] = l.keyFields(i);
					dup[i] = l.keyDup(i);
				}
			}
			idx = new Vector[keyFields.length];
			for (int i = 0; i < idx.length; i++)
				idx[i] = new Vector();
		}

		boolean changedOnDisk()
		{
			return file.exists() ? file.lastModified() != stamp || file.length() != size : stamp != -1;
		}

		void clear()
		{
			rows.removeAllElements();
			for (int i = 0; i < idx.length; i++)
				idx[i].removeAllElements();
		}

		void load()
		{
			clear();
			if (!file.exists())
				return;
			try {
				BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
				try {
					String line;
					int n = layout.fieldCount();
					while ((line = r.readLine()) != null) {
						if (line.trim().length() == 0)
							continue;
						// a value's '|', line breaks and backslashes are written after a backslash (see line())
						String[] v = new String[n];
						int p = 0;
						for (int i = 0; i < n; i++) {
							StringBuffer s = new StringBuffer();
							for (; p < line.length() && line.charAt(p) != '|'; p++) {
								char c = line.charAt(p);
								if (c == '\\' && p + 1 < line.length()) {
									c = line.charAt(++p);
									c = c == 'n' ? '\n' : c == 'r' ? '\r' : c;
								}
								s.append(c);
							}
							p++;
							v[i] = layout.normalise(i, s.toString());
						}
						rows.addElement(newRow(v));
					}
				} finally {
					r.close();
				}
			} catch (IOException e) {
				throw new RuntimeException("cannot read " + file + ": " + e.getMessage());
			}
			for (int k = 0; k < idx.length; k++) {
				idx[k].setSize(0);
				for (int i = 0; i < rows.size(); i++)
					idx[k].addElement(rows.elementAt(i));
				final int kk = k;
				Collections.sort(idx[k], new Comparator() {
					public int compare(Object a, Object b)
					{
						return cmp((Row) a, ((Row) b).k[kk], ((Row) b).seq, kk);
					}
				});
			}
			mark();
		}

		void mark()
		{
			stamp = file.exists() ? file.lastModified() : -1;
			size = file.exists() ? file.length() : -1;
		}

		Row newRow(String[] v)
		{
			Row r = new Row();
			r.v = v;
			r.seq = ++seq;
			keys(r);
			return r;
		}

		void keys(Row r)
		{
			r.k = new String[keyFields.length];
			for (int k = 0; k < keyFields.length; k++)
				r.k[k] = keyOf(r.v, k);
		}

		String keyOf(String[] v, int k)
		{
			StringBuffer b = new StringBuffer();
			for (int j = 0; j < keyFields[k].length; j++)
				b.append(v[layout.indexOf(keyFields[k][j], true)]);
			return b.toString();
		}

		static int cmp(Row r, String key, long seq, int k)
		{
			int c = r.k[k].compareTo(key);
			if (c != 0)
				return c;
			return r.seq < seq ? -1 : r.seq > seq ? 1 : 0;
		}

		/** First position in key k whose (key, seq) is not below (key, seq). */
		int lower(int k, String key, long seq)
		{
			Vector x = idx[k];
			int lo = 0, hi = x.size();
			while (lo < hi) {
				int m = (lo + hi) >>> 1;
				if (cmp((Row) x.elementAt(m), key, seq, k) < 0)
					lo = m + 1;
				else
					hi = m;
			}
			return lo;
		}

		/** First position whose key is above key (a key extending it is above). */
		int upper(int k, String key)
		{
			return lower(k, key, Long.MAX_VALUE);
		}

		/** First position whose key cut to key's length is above key. */
		int upperPrefix(int k, String key)
		{
			Vector x = idx[k];
			int lo = 0, hi = x.size();
			while (lo < hi) {
				int m = (lo + hi) >>> 1;
				String rk = ((Row) x.elementAt(m)).k[k];
				if (rk.length() > key.length())
					rk = rk.substring(0, key.length());
				if (rk.compareTo(key) <= 0)
					lo = m + 1;
				else
					hi = m;
			}
			return lo;
		}

		Row at(int k, int i)
		{
			return i >= 0 && i < idx[k].size() ? (Row) idx[k].elementAt(i) : null;
		}

		/** True when a unique key of v is held by a row other than self. */
		boolean duplicate(String[] v, Row self)
		{
			for (int k = 0; k < idx.length; k++) {
				if (dup[k])
					continue;
				String key = keyOf(v, k);
				int i = lower(k, key, Long.MIN_VALUE);
				for (; i < idx[k].size(); i++) {
					Row r = (Row) idx[k].elementAt(i);
					if (!r.k[k].equals(key))
						break;
					if (r != self)
						return true;
				}
			}
			return false;
		}

		Row add(String[] v)
		{
			Row r = newRow(v);
			rows.addElement(r);
			for (int k = 0; k < idx.length; k++)
				idx[k].insertElementAt(r, lower(k, r.k[k], r.seq));
			return r;
		}

		void unindex(Row r)
		{
			for (int k = 0; k < idx.length; k++) {
				int i = lower(k, r.k[k], r.seq);
				if (at(k, i) == r)
					idx[k].removeElementAt(i);
			}
		}

		boolean holds(Row r)
		{
			return r != null && at(0, lower(0, r.k[0], r.seq)) == r;
		}

		void change(Row r, String[] v)
		{
			unindex(r);
			r.v = v;
			keys(r);
			for (int k = 0; k < idx.length; k++)
				idx[k].insertElementAt(r, lower(k, r.k[k], r.seq));
		}

		void remove(Row r)
		{
			unindex(r);
			rows.removeElement(r);
		}

		String line(String[] v)
		{
			StringBuffer b = new StringBuffer();
			for (int i = 0; i < v.length; i++) {
				if (i > 0)
					b.append('|');
				String s = v[i];
				if (layout.type(i) != 'N') {
					int e = s.length();
					while (e > 0 && s.charAt(e - 1) == ' ')
						e--;
					s = s.substring(0, e);
				}
				for (int k = 0; k < s.length(); k++) {
					char c = s.charAt(k);
					if (c == '|' || c == '\\')
						b.append('\\');
					b.append(c == '\n' ? "\\n" : c == '\r' ? "\\r" : String.valueOf(c));
				}
			}
			return b.toString();
		}

		/**
		 * Writes the whole file again: at once for a small table, else when the table is closed,
		 * released or the program ends (Masic.flush()).
		 */
		void save()
		{
			if (rows.size() <= BIG) {
				write(rows, false);
				dirty = false;
			} else if (!dirty) {
				dirty = true;
				pending.addElement(this);
			}
		}

		void saveNow()
		{
			write(rows, false);
			dirty = false;
		}

		synchronized void flush()
		{
			if (dirty) {
				write(rows, false);
				dirty = false;
			}
		}

		/** Adds one record to the end of the file. */
		void append(Row r)
		{
			if (dirty)
				return;		// the whole file is written later
			Vector one = new Vector();
			one.addElement(r);
			write(one, file.exists());
		}

		void write(Vector v, boolean append)
		{
			try {
				file.getParentFile().mkdirs();
				Writer w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8"));
				try {
					for (int i = 0; i < v.size(); i++) {
						w.write(line(((Row) v.elementAt(i)).v));
						w.write('\n');
					}
				} finally {
					w.close();
				}
				mark();
			} catch (IOException e) {
				throw new RuntimeException("cannot write " + file + ": " + e.getMessage());
			}
		}
	}
}
