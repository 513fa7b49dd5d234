/*
 * Two static methods pass Rpepbirthinfo beans to and from BeanRecord. getRecord names the
 * pepbirthinfo@amlo layout, while the reverse direction passes only the bean class.
 */
package layout.underwrite.scoring;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rpepbirthinfo and a Record of pepbirthinfo@amlo.
 */
public class RpepbirthinfoRecord
{
  public static Record getRecord(Rpepbirthinfo bean)
  {
    return BeanRecord.toRecord(bean, "pepbirthinfo@amlo");
  }

  public static Rpepbirthinfo getRpepbirthinfo(Record record)
  {
    return (Rpepbirthinfo) BeanRecord.toBean(record, Rpepbirthinfo.class);
  }
}
