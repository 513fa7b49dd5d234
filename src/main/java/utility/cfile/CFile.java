package utility.cfile;

import java.lang.reflect.Method;
import java.util.Vector;

import manit.Layout;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;
import manit.Record;

/**
 * Helpers to open, build and write Masic tables named "table@schema" (or schema, table),
 * throwing an Exception when the store refuses.
 */
public class CFile
{
  /** Opens the table; a name with no table throws (unchecked). */
  public static Mrecord opens(String tableAtSchema)
  {
    Mrecord r = Masic.opens(tableAtSchema);
    // Only ENOFILE throws; any other error stays in r for the caller's lastError().
    if (r == null || r.lastError() == Masic.ENOFILE)
      throw new IllegalArgumentException("cannot open " + tableAtSchema + ": no such table");
    return r;
  }

  public static Mrecord opens(String schema, String table)
  {
    return opens(table + "@" + schema);
  }

  public static Mrecord openx(String schema, String table)
  {
    return opens(schema, table);
  }

  /** Opens the table, building it first when it has no data file yet. */
  public static Mrecord openbuild(String tableAtSchema) throws Exception
  {
    // Tested first because build empties a table that already exists.
    if (!isFileExist(tableAtSchema))
      build(tableAtSchema);
    return opens(tableAtSchema);
  }

  public static Mrecord openbuild(String schema, String table) throws Exception
  {
    return openbuild(table + "@" + schema);
  }

  /** True when the table's data file exists (it has been built). */
  public static boolean isFileExist(String tableAtSchema)
  {
    try
    {
      // Any exception while reading the status counts as no file.
      return Masic.fileStatus(tableAtSchema) == 2;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  public static boolean isFileExist(String schema, String table)
  {
    return isFileExist(table + "@" + schema);
  }

  /**
   * Makes the catalogued table anew, empty (what it held is gone): callers that keep data test
   * isFileExist first (AddDetailPeplist, LoadFileFreeze).
   */
  public static boolean build(String tableAtSchema) throws Exception
  {
    Mrecord r = Masic.build(tableAtSchema);
    // Any non-zero error is reported as "no layout".
    if (r.lastError() != 0)
      throw new Exception("cannot build " + tableAtSchema + ": no layout");
    return true;
  }

  public static boolean build(String schema, String table) throws Exception
  {
    return build(table + "@" + schema);
  }

  /** The table can be opened (for reading and writing). */
  public static boolean canOpenShare(String tableAtSchema)
  {
    try
    {
      // An exception counts as cannot open; any error other than ENOFILE counts as can open.
      return Masic.opens(tableAtSchema).lastError() != Masic.ENOFILE;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Whether a store (a branch's "bra<branch>") can be reached: here, when the catalog knows the
   * schema or the data store holds it; SpecificReceipt queues the change for a branch that cannot.
   */
  public static boolean isConnect(String schema)
  {
    // Either test is enough: a catalog folder on the class path, or a folder of that name under
    // the data directory.
    return CFile.class.getClassLoader().getResource("masic/" + schema + "/") != null
      || new java.io.File(Masic.dataDir(), schema).isDirectory();
  }

  /**
   * A temp file named name with the layout of r; its keys come from r's getMasicSpec()
   * when it has one, else one key (duplicates allowed) on the first field.
   */
  public static Mrecord createTemp(String name, Record r)
  {
    MasicSpec spec = null;
    try
    {
      // Reflection lets any record type that offers getMasicSpec() give its keys; a missing method
      // or a failed call falls back to the default key.
      Method m = r.getClass().getMethod("getMasicSpec", new Class[0]);
      spec = (MasicSpec)m.invoke(r, new Object[0]);
    }
    catch (Exception e)
    {
      Layout l = r.layout();
      spec = new MasicSpec(l);
      spec.addKey(true, false);
      // A layout with no fields throws here, since fieldName()[0] does not exist.
      spec.addSegment(l.fieldName()[0]);
    }
    return Masic.makeTemp(name, spec);
  }

  public static boolean insert(Mrecord r) throws Exception
  {
    if (!r.insert())
      throw new Exception("insert error " + r.name() + " (error " + r.lastError() + ")");
    return true;
  }

  /** Puts rec's values into r and inserts it. */
  public static boolean insert(Mrecord r, Record rec) throws Exception
  {
    put(r, rec);
    return insert(r);
  }

  /** Puts rec's values into r (the current record) and updates it. */
  public static boolean update(Mrecord r, Record rec) throws Exception
  {
    put(r, rec);
    return update(r);
  }

  private static void put(Mrecord r, Record rec)
  {
    // as Masic copies a record: as it lies when both are laid out alike, else field by field of the same name
    r.set(rec);
  }

  public static boolean update(Mrecord r) throws Exception
  {
    if (!r.update())
      throw new Exception("update error " + r.name() + " (error " + r.lastError() + ")");
    return true;
  }

  public static boolean delete(Mrecord r) throws Exception
  {
    if (!r.delete())
      throw new Exception("delete error " + r.name() + " (error " + r.lastError() + ")");
    return true;
  }

  /** The record's padded values in layout order (callers index them, e.g. s[1]). */
  public static String[] toString(Record r)
  {
    String[] f = r.layout().fieldName();
    String[] s = new String[f.length];
    for (int i = 0; i < f.length; i++)
      s[i] = r.get(f[i]);
    return s;
  }

  public static void showRecord(Record r)
  {
    String[] f = r.layout().fieldName();
    for (int i = 0; i < f.length; i++)
      System.out.println(f[i] + " = [" + r.get(f[i]) + "]");
  }

  /** The record store on path opened by new record(...) before (its layout and key kept beside it). */
  public static record openr(String path)
  {
    /**
     * Only the path's last part is used to find the table.
     */
    Mrecord f = opens(record.tableOf(path));
    return new record(f);
  }

  /**
   * A record store on a file path ("/c/cdata/cboidd/billdet") of text fields of the widths given,
   * keyed (no duplicates) on the key fields joined. The path's last part names the file; a name with
   * no schema is a Masic temp file, kept under the store's temp folder with its layout beside it, so
   * openr(path) opens it again. put/get work on the record buffer of table.
   */
  public static class record
  {
    public table table;
    Mrecord held;

    public record(String path, String[] field, int[] fieldLength, String[] key)
    {
      Layout l = new Layout();
      // Fields are read up to the first null name; fieldLength must have an entry for each of
      // them.
      for (int i = 0; i < field.length && field[i] != null; i++)
        l.field(field[i], 'T', fieldLength[i]);
      int n = 0;
      // Key names are also read up to the first null; the rest are dropped.
      while (n < key.length && key[n] != null)
        n++;
      String[] k = new String[n];
      System.arraycopy(key, 0, k, 0, n);
      l.addKey(false, k);
      // "/c/cdata/cboidd/billdet" names the file "billdet".
      String name = tableOf(path);
      table = new table(Masic.opent(name, l));
      // It is built only when there is no data file, so opening the same path again keeps its
      // rows.
      if (!isFileExist(name))
        Masic.build(name);
    }

    record(Mrecord f)
    {
      table = new table(f);
    }

    /** The path's last part. */
    static String tableOf(String path)
    {
      // Backslashes count as slashes, so "a\b" also gives "b".
      String p = path.trim().replace('\\', '/');
      return p.substring(p.lastIndexOf('/') + 1);
    }

    public void put(String field, String value)
    {
      // null is stored as "".
      table.file.set(field, value == null ? "" : value);
    }

    public String get(String field)
    {
      return table.file.get(field);
    }

    /** Inserts the buffer, the fields never put left empty; false when its key is there already. */
    public boolean insertWithNull()
    {
      return table.file.insert();
    }

    /** Takes hold of the current record to change it (cset); a field the layout lacks throws. */
    public void field(String name)
    {
      // The name is checked before the lock, so a bad name takes no lock.
      table.file.layout().indexOf(name, true);
      table.file.lock();
      held = table.file;
    }

    /** Sets a field of the record held by field(). */
    public void cset(String field, String value)
    {
      table.file.set(field, value == null ? "" : value);
    }

    /** Writes the record held by field() back and lets it go. */
    public boolean freefield()
    {
      // With no field() call before, nothing is held: false, and nothing is written.
      if (held == null)
        return false;
      boolean ok = held.update();
      // Released even when the update fails.
      held.release();
      held = null;
      return ok;
    }

    public void close()
    {
      table.file.close();
    }
  }

  /** The file of a record: a fresh buffer, a look-up by key values, the current record's values. */
  public static class table
  {
    public Mrecord file;

    table(Mrecord f)
    {
      file = f;
    }

    /** A blank record buffer (spaces). */
    public void newRecord()
    {
      file.setBuffer();
    }

    /**
     * Finds the first record whose key fields hold the values of v, in key order (each but the last
     * padded to its field, so fewer values than key fields match on the leading fields).
     */
    public boolean readFound(Vector v)
    {
      String[] k = new String[v.size()];
      // String.valueOf turns non-String values to text; a null element becomes "null".
      for (int i = 0; i < k.length; i++)
        k[i] = String.valueOf(v.elementAt(i));
      return readFound(k);
    }

    public boolean readFound(String[] v)
    {
      Layout l = file.layout();
      // A layout with no key gives false without searching.
      if (l.keyCount() == 0)
        return false;
      String[] f = l.keyFields(0);
      StringBuffer b = new StringBuffer();
      int n = Math.min(f.length, v.length);
      for (int i = 0; i < n; i++)
        b.append(i < n - 1 ? l.normalise(l.indexOf(f[i], true), v[i]) : v[i]);
      // Searches by key 0 whichever key was in use before.
      file.start(0);
      return file.equal(b.toString());
    }

    /** The current record's values (padded) in layout order. */
    public Vector fillVector()
    {
      String[] s = CFile.toString(file);
      Vector v = new Vector();
      for (int i = 0; i < s.length; i++)
        v.addElement(s[i]);
      return v;
    }
  }
}
