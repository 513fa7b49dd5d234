package rte.bl.dataaccess.selector;

import manit.Layout;
import manit.Masic;
import manit.Mrecord;

import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.Where;

import utility.cfile.XTempList;

/**
 * Selects from one Masic table "table@schema" the records that match the Where and the
 * conditions, read in the order of the Where's key number, into an XTempList with the
 * table's layout, keyed on the fields of that table key until the caller adds its own keys,
 * standing on its first row (SearchRush reads get() before it walks on with next()).
 */
public class SelectorOneTable
{
  private String table;
  private String schema;
  private Where where;
  private Condition[] conditions;

  public SelectorOneTable(String table, String schema, Where where)
  {
    this(table, schema, where, null);
  }

  public SelectorOneTable(String table, String schema, Where where, Condition[] conditions)
  {
    this.table = table;
    this.schema = schema;
    // A null Where becomes an empty one, so every record passes it.
    this.where = where == null ? new Where() : where;
    this.conditions = conditions;
  }

  public XTempList select() throws Exception
  {
    String name = table + "@" + schema;
    Layout l = Masic.layout(name);
    Mrecord m = Masic.opens(name);
    if (m == null)
      throw new Exception("cannot open " + name);
    XTempList out = new XTempList(l);
    // A key number the table cannot start on falls back to reading in key 0.
    if (!m.start(where.getKeyNumber()))
      m.start(0);
    for (boolean ok = m.first(); ok; ok = m.next())
    {
      // Conditions are tested only on records the Where keeps.
      if (where.matches(m) && Condition.acceptAll(conditions, m))
        out.add(m);
    }
    int k = where.getKeyNumber();
    // Only a key number within the layout's keys sets the list's keys.
    if (k >= 0 && k < l.keyCount())
      out.keyBySelection(l.keyFields(k));
    out.first();
    return out;
  }
}
