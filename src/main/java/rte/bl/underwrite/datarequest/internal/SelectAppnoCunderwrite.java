/*
 * Reads the appno table of cunderwrite by spanning regionCode from a string holding only char zero
 * to a one-char string holding char 65535. It then tags the result with regionCode and policyType
 * through addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppnoCunderwrite {
  private final String TABLE = "appno";
  private final String SCHEMA = "cunderwrite";

  public SelectAppnoCunderwrite() {
  }
  public XTempList selectAll() throws Exception {
    ByKey k1 = new ByKey();
    k1.addKey("regionCode","\0");
    ByKey k2 = new ByKey();
    k2.addKey("regionCode",""+(char)65535);
    Where wh = new Where(k1, k2);
    // These literals repeat TABLE and SCHEMA, so editing the fields alone leaves this query
    // unchanged.
    SelectorOneTable sel = new SelectorOneTable("appno", "cunderwrite",wh);
    XTempList out = sel.select();
    out.addKey(new String[] {"regionCode","policyType"});
    return out;
  }
}
