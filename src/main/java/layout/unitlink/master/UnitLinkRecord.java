package layout.unitlink.master;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between UnitLink and a Record of unitlink@unitlink.
 */
public class UnitLinkRecord
{
  public static Record getRecord(UnitLink bean)
  {
    return BeanRecord.toRecord(bean, "unitlink@unitlink");
  }

  public static UnitLink getUnitLink(Record record)
  {
    // The class passed here and the cast must name the same bean type.
    return (UnitLink) BeanRecord.toBean(record, UnitLink.class);
  }
}
