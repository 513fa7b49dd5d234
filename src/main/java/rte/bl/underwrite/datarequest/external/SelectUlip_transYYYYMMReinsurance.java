/*
 * Reads from tables in schema reinsurance named ulip_trans plus a caller-given suffix, so each
 * call picks its table. selectAll uses its argument as that suffix with no field filter, while
 * selectById_no takes the suffix from dateYYYYMM and searches id_no, filled from maskPolicyStr,
 * under key number 1.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlip_transYYYYMMReinsurance
{
  private final String TABLE = "ulip_trans";
  private final String SCHEMA = "reinsurance";
  
  public XTempList selectAll(String maskPolicyStr)
    throws Exception
  {
    ByKey bKey = new ByKey();
    Where w = new Where(bKey);
    // String concatenation turns a null suffix into the table name ulip_transnull.
    SelectorOneTable s = new SelectorOneTable("ulip_trans" + maskPolicyStr, "reinsurance", w);
    return s.select();
  }
  
  public XTempList selectById_no(String dateYYYYMM, String maskPolicyStr)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("id_no", maskPolicyStr);
    bKey.setKeyNumber(1);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_trans" + dateYYYYMM, "reinsurance", w);
    return s.select();
  }
}
