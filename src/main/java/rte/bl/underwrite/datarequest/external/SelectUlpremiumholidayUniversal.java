/*
 * Fetches rows of table ulpremiumholiday in schema universal by policyNo through a one-field ByKey
 * wrapped in a Where, and returns the XTempList from SelectorOneTable.select with nothing added.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlpremiumholidayUniversal
{
  private final String TABLE = "ulpremiumholiday";
  private final String SCHEMA = "universal";
  
  public XTempList selectByPolicyNo(String policyNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("policyNo", policyNo);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulpremiumholiday", "universal", w);
    return s.select();
  }
}
