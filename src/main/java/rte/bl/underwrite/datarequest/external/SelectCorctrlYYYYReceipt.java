/*
 * Selects rows by policyNo with key number 1 from a corctrl table in the receipt schema whose name
 * has the caller's yyyy string appended directly, returning the result of select as is.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCorctrlYYYYReceipt {

  private final String TABLE = "corctrl";
  private final String SCHEMA = "receipt";

  public utility.cfile.XTempList selectByPolicyNo(String yyyy, String policyNo) throws Exception
  {
    ByKey k1 = new ByKey();
    k1.addKey("policyNo",policyNo);
    k1.setKeyNumber(1);
    Where w = new Where(k1);
    SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy, SCHEMA, w);
    return sel.select() ;
  }

}
