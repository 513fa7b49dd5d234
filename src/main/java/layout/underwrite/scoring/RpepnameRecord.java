package layout.underwrite.scoring;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rpepname and a Record of pepname@amlo.
 */
public class RpepnameRecord
{
  /**
   * Uses the pepname@amlo layout; getRpepname goes back by Rpepname.class.
   */
  public static Record getRecord(Rpepname bean)
  {
    return BeanRecord.toRecord(bean, "pepname@amlo");
  }

  public static Rpepname getRpepname(Record record)
  {
    return (Rpepname) BeanRecord.toBean(record, Rpepname.class);
  }
}
