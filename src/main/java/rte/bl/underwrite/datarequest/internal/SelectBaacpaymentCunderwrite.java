/*
 * Fetches baacpayment rows in cunderwrite by exact payinNo. The selector is built from literal
 * names that match TABLE and SCHEMA rather than from the fields themselves.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBaacpaymentCunderwrite {
   private final String TABLE = "baacpayment";
   private final String SCHEMA = "cunderwrite";

  public SelectBaacpaymentCunderwrite() {
  }

  public XTempList selectByPayinNo(String payinNo)throws Exception {
    ByKey k = new ByKey();
    k.addKey("payinNo",payinNo);
    Where w = new Where(k);

    SelectorOneTable sel = new SelectorOneTable("baacpayment","cunderwrite",w);
    return sel.select();
  }
}
