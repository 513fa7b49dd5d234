/*
 * Reads postqueuecondition rows in cunderwrite through a Where built from two ByKey objects.
 * Neither key carries a field, and the result gets no list key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostqueueconditionCunderwrite {
  private final String TABLE  = "postqueuecondition";
  private final String SCHEMA = "cunderwrite";

  public SelectPostqueueconditionCunderwrite() {
  }

  public XTempList selectAll()throws Exception{
    ByKey k1 = new ByKey();
    ByKey k2 = new ByKey();
    Where wh = new Where(k1,k2);
    SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,wh);
    XTempList out = sel.select();
    return out;
   }
}
