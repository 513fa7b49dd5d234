package layout.master;

import layout.LRecord;

/**
 * Record layout of extrapremium@mstpolicy (fields and lengths as in its catalog layout).
 */
public class Rextrapremium extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("extraType", 'T', 3);
    field("startYear", 'T', 2);
    // extraPremium and noOfYear are numeric, while emRate, epUnderwrt and epFromEM are 6-character
    // text.
    field("extraPremium", 'N', 8);
    field("emRate", 'T', 6);
    field("epUnderwrt", 'T', 6);
    field("startDate", 'T', 8);
    field("mode", 'T', 1);
    field("epFromEM", 'T', 6);
    field("noOfYear", 'N', 2);
    field("riderType", 'T', 4);
  }
}
