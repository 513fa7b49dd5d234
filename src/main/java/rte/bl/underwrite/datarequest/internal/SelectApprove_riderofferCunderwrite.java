/*
 * Fetches approve_rideroffer rows in the cunderwrite schema by exact endorseNo and returns the
 * selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApprove_riderofferCunderwrite {
  private final String TABLE = "approve_rideroffer";
  private final String SCHEMA = "cunderwrite";
  public SelectApprove_riderofferCunderwrite() {
  }

  public XTempList selectByEndorseNo(String endorseNo) throws Exception {
    ByKey k = new ByKey();
    k.addKey("endorseNo",endorseNo);
    Where w = new Where(k);

    // The literal names equal TABLE and SCHEMA but do not read them, so editing the fields alone
    // leaves this query unchanged.
    SelectorOneTable sel = new SelectorOneTable("approve_rideroffer","cunderwrite",w);
    return sel.select();
}

}
