/*
 * A static bridge between Rriskprofile and BeanRecord: toRecord names the risk_profile@unitlink
 * table, and toBean needs only the bean class.
 */
package layout.unitlink.riskprofile;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

/**
 * Converts between Rriskprofile and a Record of risk_profile@unitlink.
 */
public class RriskprofileRecord
{
  public static Record getRecord(Rriskprofile bean)
  {
    return BeanRecord.toRecord(bean, "risk_profile@unitlink");
  }

  public static Rriskprofile getRriskprofile(Record record)
  {
    // Casts BeanRecord's result to Rriskprofile.
    return (Rriskprofile) BeanRecord.toBean(record, Rriskprofile.class);
  }
}
