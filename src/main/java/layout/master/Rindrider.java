package layout.master;

import layout.LRecord;

/**
 * Record layout of indrider@mstpolicy (fields and lengths as in its catalog layout).
 */
public class Rindrider extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("riderType", 'T', 4);
    field("riderPremium", 'N', 9);
    // riderSum is 9-character text while riderPremium is a 9-digit number.
    field("riderSum", 'T', 9);
    field("riderStatus", 'T', 1);
    field("riderStatusDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("receiveDate", 'T', 8);
    field("jobNo", 'T', 20);
    field("seqNo", 'T', 3);
    field("bookNo", 'T', 20);
  }
}
