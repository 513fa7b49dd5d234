package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of beneficiaryYYMM@csc (fields and lengths as in its catalog layout).
 */
public class Rcscbeneficiaryyymm extends LRecord
{
  public void defineLayout()
  {
    // Only referenceNo, 9 wide, the same as beneficiaryaddressYYMM@csc.
    field("referenceNo", 'T', 9);
  }
}
