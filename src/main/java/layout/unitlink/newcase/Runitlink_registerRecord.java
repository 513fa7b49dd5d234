/*
 * Two static calls map between the Runitlink_register bean and a Record. toRecord names the
 * unitlink_register@unitlink table, while toBean needs only the bean class.
 */
package layout.unitlink.newcase;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Runitlink_register and a Record of unitlink_register@unitlink.
 */
public class Runitlink_registerRecord
{
  public static Record getRecord(Runitlink_register bean)
  {
    return BeanRecord.toRecord(bean, "unitlink_register@unitlink");
  }

  public static Runitlink_register getRunitlink_register(Record record)
  {
    // Casts BeanRecord's result to Runitlink_register.
    return (Runitlink_register) BeanRecord.toBean(record, Runitlink_register.class);
  }
}
