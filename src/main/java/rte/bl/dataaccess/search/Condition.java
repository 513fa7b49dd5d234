package rte.bl.dataaccess.search;

import manit.Record;

/**
 * An extra test a selector applies to each record on one field. Conditions on different
 * fields must all hold; of several conditions on the same field one is enough.
 */
public abstract class Condition
{
  protected String field;

  public String getField()
  {
    return field;
  }

  public abstract boolean accept(Record r);

  /** Applies conditions (null: none) as described above. */
  public static boolean acceptAll(Condition[] c, Record r)
  {
    // An empty array, like null, accepts every record.
    if (c == null)
      return true;
    for (int i = 0; i < c.length; i++)
    {
      boolean ok = false;
      // j also reaches i itself, so a field with one condition needs that one to hold.
      for (int j = 0; j < c.length && !ok; j++)
        if (c[j].getField().equals(c[i].getField()) && c[j].accept(r))
          ok = true;
      if (!ok)
        return false;
    }
    return true;
  }
}
