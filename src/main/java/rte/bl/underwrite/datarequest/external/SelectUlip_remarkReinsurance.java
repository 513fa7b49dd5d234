/*
 * Fetches rows of table ulip_remark in schema reinsurance whose policy_no equals the given value,
 * using a single-field ByKey wrapped in a Where, and returns select's XTempList without change.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlip_remarkReinsurance
{
  private final String TABLE = "ulip_remark";
  private final String SCHEMA = "reinsurance";
  
  public XTempList selectByPolicy_no(String policyNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("policy_no", policyNo);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_remark", "reinsurance", w);
    return s.select();
  }
}
