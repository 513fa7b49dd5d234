/*
 * Fetches rows of table ulrctrl in schema universal by policyNo, setting key number 1 on the ByKey
 * before wrapping it in a Where, and returns select's XTempList unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlrctrlUniversal
{
  private final String TABLE = "ulrctrl";
  private final String SCHEMA = "universal";
  
  public XTempList selectByPolicyNo(String policyNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("policyNo", policyNo);
    bKey.setKeyNumber(1);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulrctrl", "universal", w);
    return s.select();
  }
}
