/*
 * Reads every row of the area table in cunderwrite by passing an empty ByKey, then tags the result
 * with provinceCode through addKey before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAreaCunderwrite {
  private final String TABLE = "area";
  private final String SCHEMA = "cunderwrite";

  public SelectAreaCunderwrite() {
  }
  public XTempList selectAll() throws Exception {
    ByKey k = new ByKey();
    Where w = new Where(k);
    SelectorOneTable sel = new SelectorOneTable("area", "cunderwrite",w);
    XTempList out = sel.select();
    out.addKey(new String[] {"provinceCode"});
    return out;
  }
}
