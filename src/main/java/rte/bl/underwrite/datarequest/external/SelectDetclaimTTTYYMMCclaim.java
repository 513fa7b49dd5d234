/*
 * Selects from a detclaim table in the cclaim schema whose name joins three parts with no
 * separator: the fixed prefix, then type, then yymm. The key matches claimType, sectionCode,
 * orderNo and policyNo in that order, and the list from select is returned directly.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDetclaimTTTYYMMCclaim {

  private final String TABLE = "detclaim";
  private final String SCHEMA = "cclaim";

  public utility.cfile.XTempList selectByClaimType(
            String type,
            String yymm,
            String claimType,
            String sectionCode,
            String orderNo,
            String policyNo ) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("claimType",claimType );
    k.addKey("sectionCode",sectionCode );
    k.addKey("orderNo",orderNo );
    k.addKey("policyNo",policyNo );
    return new SelectorOneTable(TABLE+type+yymm,
      SCHEMA,
      new Where(k)).select();

  }

}
