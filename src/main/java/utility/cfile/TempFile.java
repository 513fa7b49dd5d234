package utility.cfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import manit.Layout;
import manit.Record;

/**
 * A temporary keyed file kept in memory: a record buffer (get/set), a list of rows and
 * key numbers made of field names. A key value is the padded values of its fields joined;
 * navigation walks the rows in the order of the current key (rows with equal keys keep
 * the order they were added in).
 */
public class TempFile
{
  protected Layout layout;
  protected Record rec;
  protected Vector rows = new Vector();
  protected Vector keys = new Vector();
  protected int keyNo = 0;
  /** True while the only key is the table key the rows were selected by (see XTempList). */
  protected boolean selectionKey;
  /**
   * Maps a position in current-key order to an index in rows. Null means it must be rebuilt, which
   * every change to rows or keys forces through changed().
   */
  private int[] order;
  /**
   * Position in order of the current row; -1 before the first row. After a delete it stands one
   * before the removed row.
   */
  private int pos = -1;
  /**
   * The stored row object itself, found again by indexOf. rec is only a copy, so writes to the
   * buffer reach rows only through add or update.
   */
  private Record cur;
  /** An update was written: the walk (next, previous, update) keeps the order it had, a search sorts again. */
  private boolean walked;
  /** Made from names and widths: a zero written to it fills its field (see set). */
  private boolean byWidths;

  public TempFile(Record r)
  {
    layout = r.layout();
    rec = r.copy();
  }

  public TempFile(String[] fields, int[] lengths)
  {
    this(textLayout(fields, lengths));
    // Set after this(...) because the delegated constructor must run first.
    byWidths = true;
  }

  public TempFile(Layout l)
  {
    layout = l;
    rec = new Record(l);
  }

  protected TempFile()
  {
  }

  /** Layout of text fields of the given widths. */
  public static Layout textLayout(String[] fields, int[] lengths)
  {
    Layout l = new Layout();
    for (int i = 0; i < fields.length; i++)
      l.field(fields[i], 'T', lengths[i]);
    return l;
  }

  public Layout layout()
  {
    return layout;
  }

  /** The field names (kept here, outside the generic XTempList, so raw lists keep the type). */
  public ArrayList<String> getDefaultFields()
  {
    ArrayList<String> a = new ArrayList<String>();
    String[] f = layout.fieldName();
    for (int i = 0; i < f.length; i++)
      a.add(f[i]);
    return a;
  }

  // ------------------------------------------------------------ keys
  public void setNoOfKey(int n)
  {
    selectionKey = false;
    // Only ever grows the key list and keeps existing keys. A new key has no fields, so every
    // row's value under it is "" and it walks in add order.
    while (keys.size() < n)
      keys.addElement(new String[0]);
    changed();
  }

  public void setKey(int no, String[] fields)
  {
    // Grows the list to no + 1 keys so setElementAt has a valid index.
    setNoOfKey(no + 1);
    keys.setElementAt(fields, no);
    changed();
  }

  /** Makes key number no the current key (as start(no) of a Masic file). */
  public void changeKey(int no)
  {
    keyNo = no;
    changed();
  }

  public boolean start(int no)
  {
    changeKey(no);
    return true;
  }

  public int noOfKey()
  {
    return keys.size();
  }

  /**
   * The key value of r under the current key: its key fields' padded values joined. A key field
   * the rows do not have adds nothing.
   */
  public String keyOf(Record r)
  {
    // A key number with no key defined gives every row "", so the rows walk in add order.
    if (keyNo >= keys.size())
      return "";
    String[] f = (String[])keys.elementAt(keyNo);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < f.length; i++)
      if (r.layout().hasField(f[i]))
        sb.append(r.get(f[i]));
    return sb.toString();
  }

  // ------------------------------------------------------------ buffer
  public String get(String field)
  {
    return rec.get(field);
  }

  /**
   * In a temp made from names and widths, a zero ("0", "000", "0.00") written to a field that is
   * no part of a key starts a count or an amount: it fills the field with zeros, as arithmetic on
   * it (M.addnum, M.inc) leaves it and as M.itis(value, '0') reads a zero. Every other value
   * (codes, dates, text written as digits) is kept as text padded with blanks.
   */
  public void set(String field, String value)
  {
    // Matches "0", "000" and "0.00" but not "" or "-0". It pads on the left to the field width:
    // "0.00" in a width-5 field becomes "00.00". Key fields are left as written so key values and
    // searches agree.
    if (byWidths && value != null && value.trim().matches("0+(\\.0+)?") && !inKey(field))
    {
      StringBuffer sb = new StringBuffer(value.trim());
      while (sb.length() < layout.length(field))
        sb.insert(0, '0');
      value = sb.toString();
    }
    rec.set(field, value);
  }

  private boolean inKey(String field)
  {
    for (int i = 0; i < keys.size(); i++)
    {
      String[] f = (String[])keys.elementAt(i);
      for (int j = 0; j < f.length; j++)
        if (f[j].equals(field))
          return true;
    }
    return false;
  }

  /** The record buffer. */
  public Record tempRecord()
  {
    return rec;
  }

  /** A copy of the record buffer (the current row). */
  public Record copy()
  {
    return rec.copy();
  }

  /** The file was made (an in-memory temp file always is). */
  public boolean succ()
  {
    return layout != null;
  }

  /** A fresh blank buffer. */
  public void newRecord()
  {
    rec = new Record(layout);
  }

  /** Fills every field of the buffer with c (numeric fields with zeros when c is no digit). */
  public void initRecord(char c)
  {
    String[] f = layout.fieldName();
    for (int i = 0; i < f.length; i++)
    {
      char x = c;
      if (layout.type(f[i]) == 'N' && (c < '0' || c > '9'))
        x = '0';
      StringBuffer sb = new StringBuffer();
      for (int j = layout.length(f[i]); j > 0; j--)
        sb.append(x);
      rec.set(f[i], sb.toString());
    }
  }

  public void initRecord()
  {
    newRecord();
  }

  /** Copies the fields of r that this file has into the buffer. */
  public void copyRecord(Record r)
  {
    String[] f = layout.fieldName();
    String[] g = r.layout().fieldName();
    for (int i = 0; i < f.length; i++)
      for (int j = 0; j < g.length; j++)
        if (f[i].equals(g[j]))
        {
          rec.set(f[i], r.get(f[i]));
          break;
        }
  }

  // ------------------------------------------------------------ writing
  /** Adds the buffer as a new row, which becomes the current row. */
  public boolean add()
  {
    // Copied so later set calls on the buffer leave the stored row unchanged.
    Record r = rec.copy();
    rows.addElement(r);
    changed();
    cur = r;
    return true;
  }

  /**
   * Adds the buffer unless a row holds its value under a key the caller gave: a keyed temp list
   * keeps one row a key (RteRptPAPayment:129-130, RteLoadFileOIC:127, RteConfirmationCall:206);
   * add() appends whatever the key (InsertFileSaleName adds many agents under one parentCode).
   */
  public boolean insert()
  {
    // While selectionKey holds, no duplicate check is made and every buffer is added.
    for (int k = 0; !selectionKey && k < keys.size(); k++)
      if (holds(k))
        return false;
    return add();
  }

  /** A row has the buffer's value under key k (a key of none of the list's fields holds none). */
  private boolean holds(int k)
  {
    // keyOf reads keyNo, so key k is made current for the check and the caller's key is restored
    // before returning.
    int was = keyNo;
    keyNo = k;
    String v = keyOf(rec);
    boolean found = false;
    // An empty key value never counts as held, so rows under such a key are always added.
    for (int i = 0; !found && v.length() > 0 && i < rows.size(); i++)
      found = keyOf((Record)rows.elementAt(i)).equals(v);
    keyNo = was;
    return found;
  }

  /** Adds r (its fields copied into a new row of this layout). */
  public boolean insertRecord(Record r)
  {
    newRecord();
    copyRecord(r);
    return add();
  }

  /** Adds each Record of v. */
  public boolean insertRecord(Vector v)
  {
    for (int i = 0; i < v.size(); i++)
      insertRecord((Record)v.elementAt(i));
    return true;
  }

  /** Writes the buffer over the current row. */
  public boolean update()
  {
    // Walks with the order it already has when an update was written before; otherwise it resyncs
    // so pos matches cur.
    walk();
    if (cur == null)
      return false;
    int i = rows.indexOf(cur);
    Record r = rec.copy();
    // The row is replaced at the same index, so order stays a valid index map. The row keeps its
    // place in the walk even if its key changed.
    rows.setElementAt(r, i);
    walked = true;
    cur = r;
    return true;
  }

  /** Removes the current row; next() then reads the row after it. */
  public boolean delete()
  {
    // Syncs first so pos is the removed row's place in the order that existed before the removal.
    sync();
    if (cur == null)
      return false;
    rows.removeElement(cur);
    changed();
    cur = null;
    // The next walk rebuilds the order without the row. next() then does go(pos + 1), the old
    // position, which now holds the following row. previous() does go(pos), the row before.
    pos = pos - 1;
    return true;
  }

  public boolean delCurrent()
  {
    return delete();
  }

  public void removeAllData()
  {
    rows.removeAllElements();
    changed();
    cur = null;
    pos = -1;
  }

  // ------------------------------------------------------------ reading
  public int fileSize()
  {
    return rows.size();
  }

  public int size()
  {
    return rows.size();
  }

  public boolean first()
  {
    sync();
    return go(0);
  }

  public boolean last()
  {
    sync();
    return go(order.length - 1);
  }

  public boolean next()
  {
    walk();
    if (go(pos + 1))
      return true;
    // off the end: a blank record, as a Masic file leaves; previous() then reads the last row
    offEnd(order.length - 1);
    return false;
  }

  public boolean previous()
  {
    walk();
    // after a delete the current position already stands before the removed row
    if (go(cur == null ? pos : pos - 1))
      return true;
    // With pos at -1, next() reads the first row again.
    offEnd(-1);
    return false;
  }

  private void offEnd(int p)
  {
    cur = null;
    pos = p;
    newRecord();
  }

  /** Moves to the i-th row in the order of the current key. */
  public boolean goTo(int i)
  {
    sync();
    return go(i);
  }

  /** A search value cut to the width of the current key, as Masic records cut it. */
  String cut(String k)
  {
    // Null gives "". With no key defined the value is kept whole.
    if (k == null || keyNo >= keys.size())
      return k == null ? "" : k;
    String[] f = (String[])keys.elementAt(keyNo);
    int w = 0;
    for (int i = 0; i < f.length; i++)
      if (layout.hasField(f[i]))
        w += layout.length(f[i]);
    // Width is the sum of the key fields' widths. Key fields of widths 10 and 8 give 18, so a
    // 25-character value is cut to 18. A key of no known fields cuts nothing.
    return w > 0 && k.length() > w ? k.substring(0, w) : k;
  }

  /** The first row whose key starts with k. */
  public boolean equal(String k)
  {
    k = cut(k);
    sync();
    // Keys are sorted, so a key starting with k can only be the first one at or above k. With keys
    // "A1", "B1", "B2" and k "B", i is 1.
    int i = lowest(k, false);
    if (i < order.length && keyAt(i).startsWith(k))
      return go(i);
    return false;
  }

  public boolean equalGreat(String k)
  {
    k = cut(k);
    sync();
    return go(lowest(k, false));
  }

  public boolean great(String k)
  {
    k = cut(k);
    sync();
    return go(lowest(k, true));
  }

  /** The last row whose key is below k. */
  public boolean less(String k)
  {
    k = cut(k);
    sync();
    // When no key is below k this is go(-1), which returns false and moves nothing.
    return go(lowest(k, false) - 1);
  }

  /** The last row whose key is not above k or starts with it. */
  public boolean equalLess(String k)
  {
    k = cut(k);
    sync();
    int i = lowest(k, false);
    // Keys starting with k sort at or above k, so skipping them ends on the last such row, or on
    // the last row below k when none starts with k.
    while (i < order.length && keyAt(i).startsWith(k))
      i++;
    return go(i - 1);
  }

  /** Every row (copies) in the order of the current key. */
  public Vector allData()
  {
    sync();
    Vector v = new Vector();
    for (int i = 0; i < order.length; i++)
      v.addElement(((Record)rows.elementAt(order[i])).copy());
    return v;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    Vector v = allData();
    for (int i = 0; i < v.size(); i++)
    {
      Record r = (Record)v.elementAt(i);
      String[] f = layout.fieldName();
      for (int j = 0; j < f.length; j++)
        sb.append(j == 0 ? "" : "|").append(r.get(f[j]));
      sb.append("\n");
    }
    return sb.toString();
  }

  /** Leaves no current row: next() then reads the first one. */
  public void rewind()
  {
    cur = null;
    pos = -1;
  }

  // ------------------------------------------------------------ internals
  protected void changed()
  {
    order = null;
    walked = false;
  }

  private void walk()
  {
    if (!walked)
      sync();
  }

  private String keyAt(int i)
  {
    return keyOf((Record)rows.elementAt(order[i]));
  }

  /** Index of the first row whose key is >= k (or > k when strict). */
  private int lowest(String k, boolean strict)
  {
    // Binary search over order, which needs order built for the current key; every caller syncs
    // first.
    int lo = 0, hi = order.length;
    while (lo < hi)
    {
      int mid = (lo + hi) / 2;
      int c = keyAt(mid).compareTo(k);
      if (strict ? c > 0 : c >= 0)
        hi = mid;
      else
        lo = mid + 1;
    }
    return lo;
  }

  private void sync()
  {
    // After an update the order may no longer match the keys, so any search or first/last rebuilds
    // it.
    if (walked)
      changed();
    if (order == null)
    {
      int n = rows.size();
      // Each row's key value is worked out once here rather than at every comparison.
      final String[] kv = new String[n];
      Integer[] ix = new Integer[n];
      for (int i = 0; i < n; i++)
      {
        ix[i] = new Integer(i);
        kv[i] = keyOf((Record)rows.elementAt(i));
      }
      // a stable sort: rows with equal keys keep the order they were added in
      Arrays.sort(ix, new Comparator()
      {
        public int compare(Object a, Object b)
        {
          return kv[((Integer)a).intValue()].compareTo(kv[((Integer)b).intValue()]);
        }
      });
      order = new int[n];
      for (int i = 0; i < n; i++)
        order[i] = ix[i].intValue();
      // Finds the current row's place in the new order. A cur not found in rows leaves pos as it
      // was.
      if (cur != null)
      {
        int r = rows.indexOf(cur);
        for (int i = 0; i < n; i++)
          if (order[i] == r)
            pos = i;
      }
    }
  }

  private boolean go(int i)
  {
    if (i < 0 || i >= order.length)
      return false;
    pos = i;
    cur = (Record)rows.elementAt(order[i]);
    // The buffer gets a copy, so edits to it stay out of rows until update.
    rec = cur.copy();
    return true;
  }
}
