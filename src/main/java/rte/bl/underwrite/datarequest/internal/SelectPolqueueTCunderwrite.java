/*
 * Reads rows from a cunderwrite table whose name is "polqueue" followed by the caller's
 * policyType, so the table changes with the policy type. Both methods build an equality key, run
 * one SelectorOneTable select and set a list key on the result before returning it. Any exception
 * from select passes straight to the caller.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPolqueueTCunderwrite {
  /**
   * Only a prefix: each query appends policyType, so policyType "T" reads table "polqueueT".
   */
  private final String TABLE = "polqueue";
  private final String SCHEMA = "cunderwrite";

  public SelectPolqueueTCunderwrite() {
  }

  public XTempList selectByPolicyTypeRegionCode(String policyType, String regionCode) throws Exception {
    ByKey key = new ByKey();
    key.addKey("regionCode", regionCode);
    SelectorOneTable out = new SelectorOneTable(TABLE + policyType, SCHEMA, new Where(key));
    XTempList result = out.select();
    // The list key is regionCode plus rpNo, and rpNo is a field the query does not filter on.
    result.addKey(new String[] {"regionCode", "rpNo"});
    return result;
  }

  public XTempList selectByYymmAppNo(String policyType, String yymm, String appNo) throws Exception {
    ByKey key = new ByKey();
    key.addKey("yymm",yymm);
    key.addKey("appNo", appNo);
    SelectorOneTable out = new SelectorOneTable(TABLE + policyType, SCHEMA, new Where(key));
    XTempList result = out.select();
    // Sets yymm and appNo as the key of the returned list.
    result.addKey(new String[] {"yymm","appNo"});
    return result;
  }
}
