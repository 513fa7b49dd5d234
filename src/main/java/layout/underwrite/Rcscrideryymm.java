package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of riderYYMM@csc (fields and lengths as in its catalog layout).
 */
public class Rcscrideryymm extends LRecord
{
  public void defineLayout()
  {
    // Field lengths add up to 13; riderType is 4 wide as in rider@mstpolicy.
    field("referenceNo", 'T', 9);
    field("riderType", 'T', 4);
  }
}
