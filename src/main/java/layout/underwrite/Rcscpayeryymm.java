package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of payerYYMM@csc (fields and lengths as in its catalog layout).
 */
public class Rcscpayeryymm extends LRecord
{
  public void defineLayout()
  {
    // Only referenceNo, 9 wide as in the other csc layouts.
    field("referenceNo", 'T', 9);
  }
}
