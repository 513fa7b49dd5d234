package rte.bl.dataaccess.search;

import manit.Record;

/**
 * What a selector keeps: with one ByKey, the records whose fields equal its values
 * (compared trimmed; an empty ByKey or none keeps all); with two, the records whose key
 * (the ByKey fields' padded values joined) lies between the two, both included, the last
 * text value of each bound read as a prefix (from "Ann" to "Ann" gives every "Ann...").
 */
public class Where
{
  private ByKey from;
  private ByKey to;

  public Where()
  {
    this(new ByKey());
  }

  public Where(ByKey key)
  {
    from = key == null ? new ByKey() : key;
  }

  public Where(ByKey from, ByKey to)
  {
    this.from = from;
    this.to = to;
  }

  public ByKey getKey()
  {
    return from;
  }

  public ByKey getToKey()
  {
    return to;
  }

  public int getKeyNumber()
  {
    return from.getKeyNumber();
  }

  public boolean isRange()
  {
    return to != null;
  }

  public boolean matches(Record r)
  {
    if (to == null)
      return from.matches(r);
    String lo = from.keyValue(r, false);
    String hi = to.keyValue(r, false);
    String k = to.rowValue(r);
    if (k.length() > hi.length())
      k = k.substring(0, hi.length());
    return from.rowValue(r).compareTo(lo) >= 0 && k.compareTo(hi) <= 0;
  }
}
