/*
 * Returns position rows from the cimb schema through one SelectorOneTable select. The Where is
 * built on a ByKey that has no fields added, so it gives no column value.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPositionCimb {
  private final String TABLE = "position";
  private final String SCHEMA = "cimb";
  public SelectPositionCimb() {
  }
  public XTempList selectAll() throws Exception{
    ByKey key = new ByKey();
    Where where = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
    XTempList out = sel.select();
    return out;
  }

}
