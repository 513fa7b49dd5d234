package utility.cfile;

import java.util.ArrayList;

import manit.Layout;
import manit.Record;

/**
 * The in-memory keyed result list every Select* returns: the rows of one table (or of a
 * layout of text fields) with a record buffer. addKey appends key number N (its fields'
 * padded values joined); key 0 is the current one until start(N) picks another. Changes
 * (set, insert, update, delete) stay in the list. T names the row type some callers
 * declare; rows are Records.
 */
public class XTempList<T> extends TempFile
{
  public XTempList(Layout l)
  {
    super(l);
  }

  public XTempList(String[] fields, int[] lengths)
  {
    super(fields, lengths);
  }

  /** Appends a key made of these fields; its number is the count of keys before it. */
  public void addKey(String[] fields)
  {
    // A key set by keyBySelection is dropped on the first addKey, so the caller's first key
    // becomes key 0.
    if (selectionKey)
    {
      keys.removeAllElements();
      selectionKey = false;
    }
    keys.addElement(fields);
    changed();
  }

  /**
   * Keys the list on the table key it was selected by (key 0), as a list read through that
   * key is positioned: equal(workDate) on rows selected by the workDate key (DMDupDeleteList).
   * The caller's first addKey replaces it.
   */
  public void keyBySelection(String[] fields)
  {
    keys.removeAllElements();
    keys.addElement(fields);
    // The selection key is made the current one.
    keyNo = 0;
    selectionKey = true;
    changed();
  }

  public ArrayList getAllKey()
  {
    ArrayList a = new ArrayList();
    for (int i = 0; i < keys.size(); i++)
      a.add(keys.elementAt(i));
    return a;
  }

  public int recordSize()
  {
    return rows.size();
  }

  /** Fills r's fields that the list has from the current record and returns r. */
  public Record getRecord(Record r)
  {
    // Only fields whose names appear in both layouts are copied. r's other fields keep their
    // values.
    String[] f = r.layout().fieldName();
    String[] g = layout.fieldName();
    for (int i = 0; i < f.length; i++)
      for (int j = 0; j < g.length; j++)
        if (f[i].equals(g[j]))
        {
          r.set(f[i], rec.get(f[i]));
          break;
        }
    return r;
  }

  /**
   * Lengths are in the order of layout.fieldName(), so index i matches field i.
   */
  public int[] getDefaultLengths()
  {
    String[] f = layout.fieldName();
    int[] l = new int[f.length];
    for (int i = 0; i < f.length; i++)
      l[i] = layout.length(f[i]);
    return l;
  }

  /** A separate list with the same layout, keys and rows (copied). */
  public XTempList cloneList()
  {
    // Rows and the buffer are copied, but the key field arrays are the same objects, so changing
    // one in place changes both lists.
    XTempList x = new XTempList(layout);
    for (int i = 0; i < keys.size(); i++)
      x.keys.addElement(keys.elementAt(i));
    x.keyNo = keyNo;
    x.selectionKey = selectionKey;
    for (int i = 0; i < rows.size(); i++)
      x.rows.addElement(((Record)rows.elementAt(i)).copy());
    x.rec = rec.copy();
    return x;
  }

  /** Adds a row (the buffer) kept by the caller as a Record. */
  public void add(Record r)
  {
    newRecord();
    copyRecord(r);
    add();
  }

  public void printCurrentRecord()
  {
    String[] f = layout.fieldName();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < f.length; i++)
      sb.append(f[i]).append("=").append(rec.get(f[i])).append(i + 1 < f.length ? "|" : "");
    System.out.println(sb.toString());
  }

  public void printAllRecord()
  {
    System.out.println("records : " + rows.size());
    System.out.print(toString());
  }
}
