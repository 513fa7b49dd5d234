/*
 * Looks up claimrate rows in the mortgage schema by the single type column and returns the
 * XTempList from SelectorOneTable unchanged, with no key number and no addKey call.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClaimrateMortgage {

  private final String TABLE = "claimrate";
  private final String SCHEMA = "mortgage";

  public utility.cfile.XTempList selectByType(String type) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("type",type);
    Where w = new Where(k);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    return out;
  }
}
