/*
 * Reads every row of the areaname table in cunderwrite through an empty ByKey. It returns the list
 * with no addKey call, unlike the area reader.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAreanameCunderwrite {
  private final String TABLE = "areaname";
  private final String SCHEMA = "cunderwrite";
  public SelectAreanameCunderwrite() {
  }

  public XTempList selectAll() throws Exception {
    ByKey k = new ByKey();
    Where w = new Where(k);
    SelectorOneTable sel = new SelectorOneTable("areaname", "cunderwrite",w);
    XTempList out = sel.select();
    return out;
  }
}
