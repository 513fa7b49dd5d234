/*
 * Two static methods pass Rpepidnumber beans to and from BeanRecord. getRecord names the
 * pepidnumber@amlo layout, while the reverse direction passes only the bean class.
 */
package layout.underwrite.scoring;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rpepidnumber and a Record of pepidnumber@amlo.
 */
public class RpepidnumberRecord
{
  public static Record getRecord(Rpepidnumber bean)
  {
    return BeanRecord.toRecord(bean, "pepidnumber@amlo");
  }

  public static Rpepidnumber getRpepidnumber(Record record)
  {
    return (Rpepidnumber) BeanRecord.toBean(record, Rpepidnumber.class);
  }
}
