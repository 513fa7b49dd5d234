package rte.bl.dataaccess.search;

import manit.Record;

/** Keeps records whose (trimmed, non-blank) field value occurs in the given value. */
public class ConditionIndexOf extends ConditionEqual
{
  public ConditionIndexOf(ByKey key)
  {
    super(key);
  }

  public boolean accept(Record r)
  {
    String v = r.get(field).trim();
    // Blank values are refused because "" occurs in every string.
    return v.length() > 0 && key.getKeyValue(0).indexOf(v) >= 0;
  }
}
