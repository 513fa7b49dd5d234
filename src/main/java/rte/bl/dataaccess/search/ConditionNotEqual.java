package rte.bl.dataaccess.search;

import manit.Record;

/** Keeps records whose fields do not equal the ByKey's values (compared trimmed). */
public class ConditionNotEqual extends ConditionEqual
{
  public ConditionNotEqual(ByKey key)
  {
    super(key);
  }

  public boolean accept(Record r)
  {
    // Keeps exactly the records a ConditionEqual with this ByKey would drop.
    return !key.matches(r);
  }
}
