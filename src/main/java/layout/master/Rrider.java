/*
 * Declares the fourteen fields of a rider row by name, type letter and width in the order listed;
 * riderSum and riderPremium are the 'N' fields.
 */
package layout.master;

import layout.LRecord;

/**
 * Record layout of rider@mstpolicy (fields and lengths as in its catalog layout).
 */
public class Rrider extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("riderType", 'T', 4);
    field("riderStatus", 'T', 1);
    // Here riderSum is 'N' 9, while indrider declares it 'T' 9.
    field("riderSum", 'N', 9);
    field("riderPremium", 'N', 9);
    field("riderStatusDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("riderStauts", 'T', 1);
    field("statusDate", 'T', 8);
    field("marker", 'T', 1);
    field("narSum", 'T', 20);
    field("idNo", 'T', 13);
    field("seqNo", 'T', 3);
    field("nonProtectMed", 'T', 20);
  }
}
