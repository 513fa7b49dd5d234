/*
 * Two static methods pass Rpepmaster beans to and from BeanRecord. getRecord names the
 * pepmaster@amlo layout, while the reverse direction passes only the bean class.
 */
package layout.underwrite.scoring;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rpepmaster and a Record of pepmaster@amlo.
 */
public class RpepmasterRecord
{
  public static Record getRecord(Rpepmaster bean)
  {
    return BeanRecord.toRecord(bean, "pepmaster@amlo");
  }

  public static Rpepmaster getRpepmaster(Record record)
  {
    return (Rpepmaster) BeanRecord.toBean(record, Rpepmaster.class);
  }
}
