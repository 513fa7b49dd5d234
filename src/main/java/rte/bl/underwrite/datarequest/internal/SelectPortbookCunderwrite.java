/*
 * Reads portbook rows from cunderwrite, either across branch values 000 through 999 or by
 * regionCode. Each method wraps its ByKey objects in a Where, runs one SelectorOneTable select and
 * returns the list without adding a list key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPortbookCunderwrite {
  private final String TABLE = "portbook";
  private final String SCHEMA = "cunderwrite";

  public SelectPortbookCunderwrite() {
  }

  public XTempList selectAll()throws Exception{
      // range over branches 000 to 999
      ByKey k1 = new ByKey("branch","000") ;
      ByKey k2 = new ByKey("branch","999") ;
      // Each of the two single-field keys carries one end value, and no other column is
      // constrained.
      Where wh = new Where(k1,k2);
      SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
      XTempList out = s.select();
      return out;
  }

  public XTempList selectByRegionCode(String regionCode)throws Exception{
    ByKey wk = new ByKey();
    wk.addKey("regionCode",regionCode);
    // Key number 1 goes with regionCode here, while selectAll sets no key number.
    wk.setKeyNumber(1);
    Where where = new Where(wk);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
    XTempList out = sel.select();
    return out;
  }
}
