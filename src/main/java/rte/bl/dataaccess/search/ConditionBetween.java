package rte.bl.dataaccess.search;

import manit.Record;

/** {field, low, high}: keeps records whose field value lies between low and high, both included. */
public class ConditionBetween extends Condition
{
  private String low;
  private String high;

  public ConditionBetween(String[] fieldLowHigh)
  {
    field = fieldLowHigh[0];
    low = fieldLowHigh[1];
    high = fieldLowHigh[2];
  }

  public boolean accept(Record r)
  {
    String v = r.get(field);
    // Both bounds are padded to the field's stored form first, so the text comparison lines up.
    return v.compareTo(ByKey.pad(r, field, low)) >= 0 && v.compareTo(ByKey.pad(r, field, high)) <= 0;
  }
}
