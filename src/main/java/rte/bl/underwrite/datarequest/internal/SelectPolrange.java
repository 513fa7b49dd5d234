/*
 * Looks up polrange rows in the cunderwrite schema by portBranch and useFlag and returns the
 * XTempList from SelectorOneTable without setting a list key. It builds the same query as
 * SelectPolrangeCunderwrite.selectByportBranchUseFlag.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPolrange {
  private final String TABLE = "polrange";
  private final String SCHEMA = "cunderwrite";
  public SelectPolrange() {
  }
  public XTempList selectByKey0(String portBranch,String useFlag)throws Exception{
     ByKey key            = new ByKey();
     key.addKey("portBranch",portBranch);
     key.addKey("useFlag",useFlag);
     Where where          = new Where(key);
     SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
     XTempList out        = sel.select();
        return out;
  }
}
