package layout.unitlink.master;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rider and a Record of rider@unitlink.
 */
public class RiderRecord
{
  public static Record getRecord(Rider bean)
  {
    // The table name is fixed here, so the bean's fields must follow that table's layout.
    return BeanRecord.toRecord(bean, "rider@unitlink");
  }

  public static Rider getRider(Record record)
  {
    return (Rider) BeanRecord.toBean(record, Rider.class);
  }
}
