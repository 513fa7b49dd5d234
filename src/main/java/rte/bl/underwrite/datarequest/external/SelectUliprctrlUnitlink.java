/*
 * Reads table uliprctrl in schema unitlink by policyNo under key number 1, then adds policyNo,
 * payPeriod and rpNo as keys on the returned XTempList, although only policyNo is used to search.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUliprctrlUnitlink
{
  private final String TABLE = "uliprctrl";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectByPolicyNo(String policyNo)
    throws Exception
  {
    ByKey bkey = new ByKey();
    bkey.addKey("policyNo", policyNo);
    bkey.setKeyNumber(1);
    Where where = new Where(bkey);
    SelectorOneTable s = new SelectorOneTable("uliprctrl", "unitlink", where);
    
    XTempList outXTempList = s.select();
    outXTempList.addKey(new String[] { "policyNo", "payPeriod", "rpNo" });
    return outXTempList;
  }
}
