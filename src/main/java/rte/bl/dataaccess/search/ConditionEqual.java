package rte.bl.dataaccess.search;

import manit.Record;

/** Keeps records whose fields equal the ByKey's values (compared trimmed). */
public class ConditionEqual extends Condition
{
  protected ByKey key;

  public ConditionEqual(ByKey key)
  {
    this.key = key;
    // Only the first key field names the condition for grouping in acceptAll.
    field = key.size() > 0 ? key.getKeyName(0) : "";
  }

  public boolean accept(Record r)
  {
    return key.matches(r);
  }
}
