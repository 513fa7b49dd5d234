package rte.bl.dataaccess.selector;

import java.util.ArrayList;
import java.util.Vector;

import manit.Layout;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.DTable;
import rte.bl.dataaccess.search.Joint;
import rte.bl.dataaccess.search.Where;

import utility.cfile.XTempList;

/**
 * Joined selects over several tables: the Where picks rows of the first table; table i+1
 * joins on Joint i (its left fields, taken from the rows joined so far, equal its right
 * fields, compared trimmed). The result holds the fields each DTable lists.
 */
public class SelectorUNW
{
  /** Rows without a match in a later table are kept (its fields blank); every match gives a row. */
  public static XTempList leftJoint(ArrayList tables, Where where, ArrayList joins) throws Exception
  {
    return join(tables, where, joins, true);
  }

  /** Rows without a match are dropped; the first match is taken. */
  public static XTempList oneToOneJoint(ArrayList tables, Where where, ArrayList joins) throws Exception
  {
    return join(tables, where, joins, false);
  }

  static XTempList join(ArrayList tables, Where where, ArrayList joins, boolean left) throws Exception
  {
    int n = tables.size();
    Layout[] lays = new Layout[n];
    Layout out = new Layout();
    Vector names = new Vector();
    for (int i = 0; i < n; i++)
    {
      DTable t = (DTable)tables.get(i);
      lays[i] = Masic.layout(t.table + "@" + t.schema);
      for (int j = 0; j < t.fields.length; j++)
      {
        String f = t.fields[j];
        // A name listed again keeps the type, length and decimals from its first table.
        if (names.contains(f))
          continue;
        names.addElement(f);
        out.field(f, lays[i].type(f), lays[i].length(f), lays[i].decimal(f));
      }
    }
    // rows so far: each a Record[] of the full rows of tables 0..i (null: no match)
    Vector rows = new Vector();
    // Only the first table is filtered by the Where; later tables only by their conditions.
    Vector first = read((DTable)tables.get(0), where);
    for (int i = 0; i < first.size(); i++)
      rows.addElement(new Record[] { (Record)first.elementAt(i) });
    for (int i = 1; i < n; i++)
    {
      Vector other = read((DTable)tables.get(i), null);
      // With no Joint for this step, every row of table i pairs with every row so far.
      Joint jt = joins != null && i - 1 < joins.size() ? (Joint)joins.get(i - 1) : null;
      Vector next = new Vector();
      for (int r = 0; r < rows.size(); r++)
      {
        Record[] have = (Record[])rows.elementAt(r);
        boolean found = false;
        for (int o = 0; o < other.size(); o++)
        {
          Record x = (Record)other.elementAt(o);
          if (jt != null && !joined(have, x, jt))
            continue;
          next.addElement(grow(have, x));
          found = true;
          // One-to-one keeps the first match in read order and stops looking.
          if (!left)
            break;
        }
        // A null slot keeps each row's array index equal to its table index.
        if (!found && left)
          next.addElement(grow(have, null));
      }
      // Rows left unmatched in one-to-one are gone here, so an empty step empties the result.
      rows = next;
    }
    XTempList list = new XTempList(out);
    for (int r = 0; r < rows.size(); r++)
    {
      Record[] have = (Record[])rows.elementAt(r);
      list.newRecord();
      for (int i = 0; i < have.length; i++)
        if (have[i] != null)
        {
          String[] f = ((DTable)tables.get(i)).fields;
          for (int j = 0; j < f.length; j++)
            list.set(f[j], have[i].get(f[j]));
        }
      list.add();
    }
    list.first();
    return list;
  }

  /** The rows of the DTable's table that pass the Where (if any) and its conditions. */
  private static Vector read(DTable t, Where where) throws Exception
  {
    Mrecord m = Masic.opens(t.table + "@" + t.schema);
    if (m == null)
      throw new Exception("cannot open " + t.table + "@" + t.schema);
    if (where != null && !m.start(where.getKeyNumber()))
      m.start(0);
    Vector v = new Vector();
    for (boolean ok = m.first(); ok; ok = m.next())
      if ((where == null || where.matches(m)) && Condition.acceptAll(t.conditions, m))
        v.addElement(m.copy());
    return v;
  }

  private static boolean joined(Record[] have, Record x, Joint jt)
  {
    for (int k = 0; k < jt.left.size(); k++)
    {
      String lf = jt.left.getKeyName(k);
      String rf = jt.right.getKeyName(k < jt.right.size() ? k : 0);
      String lv = null;
      // The latest joined table holding the field supplies it; null slots are passed over.
      for (int i = have.length - 1; i >= 0 && lv == null; i--)
        if (have[i] != null && has(have[i].layout(), lf))
          lv = have[i].get(lf);
      // A field that no joined table has fails the join for this row.
      if (lv == null || !lv.trim().equals(x.get(rf).trim()))
        return false;
    }
    return true;
  }

  private static boolean has(Layout l, String f)
  {
    String[] all = l.fieldName();
    for (int i = 0; i < all.length; i++)
      if (all[i].equals(f))
        return true;
    return false;
  }

  private static Record[] grow(Record[] have, Record x)
  {
    Record[] r = new Record[have.length + 1];
    System.arraycopy(have, 0, r, 0, have.length);
    r[have.length] = x;
    return r;
  }
}
