/*
 * Converts a dmnewcasedebitdaily bean to a Record and back through BeanRecord: getRecord names the
 * table layout, and getRdmnewcasedebitdaily passes the bean class and casts the result.
 */
package layout.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rdmnewcasedebitdaily and a Record of dmnewcasedebitdaily@cunderwrite.
 */
public class RdmnewcasedebitdailyRecord
{
  public static Record getRecord(Rdmnewcasedebitdaily bean)
  {
    return BeanRecord.toRecord(bean, "dmnewcasedebitdaily@cunderwrite");
  }

  public static Rdmnewcasedebitdaily getRdmnewcasedebitdaily(Record record)
  {
    return (Rdmnewcasedebitdaily) BeanRecord.toBean(record, Rdmnewcasedebitdaily.class);
  }
}
