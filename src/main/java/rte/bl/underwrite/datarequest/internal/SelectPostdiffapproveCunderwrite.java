/*
 * Fetches postdiffapprove rows in cunderwrite whose modifyDate and codeL both equal the given
 * values. It returns the selector's list directly, with no list key or key number set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostdiffapproveCunderwrite {
  private final String TABLE  = "postdiffapprove";
  private final String SCHEMA = "cunderwrite";

  public SelectPostdiffapproveCunderwrite() {
  }

  public XTempList selectByModifyDateCodeL(String modifyDate,String codeL)throws Exception {
    ByKey k         = new ByKey();
    k.addKey("modifyDate",modifyDate);
    k.addKey("codeL",codeL);

    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
}
