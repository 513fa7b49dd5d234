/*
 * Looks up postrpadjust rows in cunderwrite whose rpNo equals the given value, with no key number
 * set. It returns the selector's list unchanged, and exceptions from select propagate to the
 * caller.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostrpadjustCunderwrite {
  private final String TABLE  = "postrpadjust";
  private final String SCHEMA = "cunderwrite";

  public SelectPostrpadjustCunderwrite() {
  }

  public XTempList selectByRpNo(String rpNo)throws Exception{
    ByKey k = new ByKey();
    k.addKey("rpNo",rpNo);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
}
