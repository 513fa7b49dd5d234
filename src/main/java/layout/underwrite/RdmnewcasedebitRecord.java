/*
 * Converts a dmnewcasedebit bean to a Record and back through BeanRecord: getRecord names the
 * table layout, and getRdmnewcasedebit passes the bean class and casts the returned object.
 */
package layout.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rdmnewcasedebit and a Record of dmnewcasedebit@cunderwrite.
 */
public class RdmnewcasedebitRecord
{
  public static Record getRecord(Rdmnewcasedebit bean)
  {
    return BeanRecord.toRecord(bean, "dmnewcasedebit@cunderwrite");
  }

  public static Rdmnewcasedebit getRdmnewcasedebit(Record record)
  {
    return (Rdmnewcasedebit) BeanRecord.toBean(record, Rdmnewcasedebit.class);
  }
}
