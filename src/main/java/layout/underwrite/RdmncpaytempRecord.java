/*
 * Converts a dmncpaytemp bean to a Record and back through BeanRecord: one direction names the
 * table layout, and the other passes the bean class and casts the result.
 */
package layout.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rdmncpaytemp and a Record of dmncpaytemp@cunderwrite.
 */
public class RdmncpaytempRecord
{
  public static Record getRecord(Rdmncpaytemp bean)
  {
    return BeanRecord.toRecord(bean, "dmncpaytemp@cunderwrite");
  }

  public static Rdmncpaytemp getRdmncpaytemp(Record record)
  {
    return (Rdmncpaytemp) BeanRecord.toBean(record, Rdmncpaytemp.class);
  }
}
