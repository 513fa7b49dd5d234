/*
 * Two static methods pass Rpeprelationship beans to and from BeanRecord. getRecord names the
 * peprelationship@amlo layout, while the reverse direction passes only the bean class.
 */
package layout.underwrite.scoring;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rpeprelationship and a Record of peprelationship@amlo.
 */
public class RpeprelationshipRecord
{
  public static Record getRecord(Rpeprelationship bean)
  {
    return BeanRecord.toRecord(bean, "peprelationship@amlo");
  }

  public static Rpeprelationship getRpeprelationship(Record record)
  {
    return (Rpeprelationship) BeanRecord.toBean(record, Rpeprelationship.class);
  }
}
