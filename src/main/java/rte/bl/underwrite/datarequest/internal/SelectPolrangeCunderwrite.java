/*
 * Selects polrange rows in cunderwrite that match both portBranch and useFlag. It wraps a
 * two-field ByKey in a Where and returns the selector's list unchanged with no list key added, the
 * same as SelectPolrange.selectByKey0.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPolrangeCunderwrite {
  private final String TABLE = "polrange";
  private final String SCHEMA = "cunderwrite";

  public SelectPolrangeCunderwrite() {
  }

  public XTempList selectByportBranchUseFlag(String portBranch, String useFlag) throws Exception {
    ByKey key = new ByKey();
    key.addKey("portBranch",portBranch);
    key.addKey("useFlag",useFlag);
    Where where = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
    XTempList out = sel.select();
    return out;
  }
}
