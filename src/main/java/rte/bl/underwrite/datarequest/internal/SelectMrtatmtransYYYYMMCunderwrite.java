/*
 * Reads every row from a monthly mrtatmtrans table in the cunderwrite schema, naming the table by
 * appending the caller's yyyymm text to the base name, with no key values set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtatmtransYYYYMMCunderwrite {
  private final String TABLE = "mrtatmtrans";
  private final String SCHEMA = "cunderwrite";
  
  public SelectMrtatmtransYYYYMMCunderwrite() {}
  
  public XTempList selectAll(String yyyymm) throws Exception {
    ByKey k = new ByKey();
    
    // The suffix is used exactly as passed: "202312" selects mrtatmtrans202312, and no length or
    // digit check is made.
    SelectorOneTable s = new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(k));
    

    return s.select();
  }
}
