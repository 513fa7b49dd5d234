/*
 * Reads rows of a per-period mature table in the mstpolicy schema between two policy numbers; the
 * table name is "mature" followed by the yyyymm argument.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Mature_Mstpolicy
public class SelectMatureTTTTTTMstpolicy 
{
  private final String TABLE = "mature";     // Mature...
  private final String SCHEMA = "mstpolicy"; // Mstpolicy

  public SelectMatureTTTTTTMstpolicy()
  {
  }
  
  /**
   * The lower bound goes under field policyNo1 and the upper bound under policyNo2, and both ByKey
   * objects go into one Where; the returned list gets no addKey call.
   */
  public XTempList selectBetweenPolicyNo(String yyyymm, String fromPolicyNo, String toPolicyNo) throws Exception
  {
    ByKey keyFrom = new ByKey();
    keyFrom.addKey("policyNo1", fromPolicyNo);
    ByKey keyTo = new ByKey();
    keyTo.addKey("policyNo2", toPolicyNo);
    Where where = new Where(keyFrom, keyTo);
    SelectorOneTable selector = new SelectorOneTable(TABLE + yyyymm, SCHEMA, where);
    XTempList list = selector.select();
    return list;
  }
}
