package rte.bl.dataaccess.search;

/** A table of a joined select: table, schema, the fields it gives and its own conditions. */
public class DTable
{
  public String table;
  public String schema;
  public String[] fields;
  public Condition[] conditions;

  public DTable(String table, String schema, String[] fields)
  {
    this(table, schema, fields, null);
  }

  public DTable(String table, String schema, String[] fields, Condition[] conditions)
  {
    this.table = table;
    this.schema = schema;
    // A field listed by two tables takes the first table's type and the last matched row's value.
    this.fields = fields;
    this.conditions = conditions;
  }
}
