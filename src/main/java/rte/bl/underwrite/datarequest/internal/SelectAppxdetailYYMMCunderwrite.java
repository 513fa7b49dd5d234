/*
 * Fetches rows from the month-suffixed appxdetail table in cunderwrite by exact bookNo, appending
 * yymm directly to the table name.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppxdetailYYMMCunderwrite {
    private final String TABLE = "appxdetail";
    private final String SCHEMA = "cunderwrite";
    public XTempList selectByBookNo(String yymm,String bookNo) throws Exception {
      ByKey k = new ByKey();
      k.addKey("bookNo",bookNo);
      Where w = new Where(k);

      return new SelectorOneTable(TABLE+yymm,SCHEMA,w).select();
    }
}
