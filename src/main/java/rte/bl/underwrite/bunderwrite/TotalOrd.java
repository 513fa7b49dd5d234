/*
 * Declares, through defineLayout, a record layout made only of numeric fields. It holds
 * twenty-four fields of width 10 (the plan and rider totals through kbSum), six of width 5 (rp
 * through vip) and sr of width 2. Fields are declared in this order.
 */
package rte.bl.underwrite.bunderwrite;

import utility.cfile.RRecord;

public class TotalOrd extends RRecord
{
  public void defineLayout()
  {
    field("wholeLife", 'N', 10);
    field("life", 'N', 10);
    field("insured", 'N', 10);
    field("oldInsured", 'N', 10);
    field("medical", 'N', 10);
    field("planDisable", 'N', 10);
    field("planEV", 'N', 10);
    field("planSET", 'N', 10);
    field("planIslam", 'N', 10);
    field("planNE", 'N', 10);
    field("forSP", 'N', 10);
    field("forVP", 'N', 10);
    field("forRider", 'N', 10);
    field("acc1", 'N', 10);
    field("acc2", 'N', 10);
    field("acc3", 'N', 10);
    field("kj1", 'N', 10);
    field("kj2", 'N', 10);
    field("tp", 'N', 10);
    field("jp", 'N', 10);
    field("tr2", 'N', 10);
    field("tr3", 'N', 10);
    field("ap", 'N', 10);
    field("kbSum", 'N', 10);
    field("rp", 'N', 5);
    field("sp", 'N', 5);
    field("spplus", 'N', 5);
    field("gsp", 'N', 5);
    field("grp", 'N', 5);
    field("vip", 'N', 5);
    // sr holds at most two digits.
    field("sr", 'N', 2);
  }
}
