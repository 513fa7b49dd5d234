package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of addressYYMM@csc (fields and lengths as in its catalog layout).
 */
public class Rcscaddressyymm extends LRecord
{
  public void defineLayout()
  {
    // referenceNo is 9 wide, as in every csc layout; addressType is 100.
    field("referenceNo", 'T', 9);
    field("addressType", 'T', 100);
  }
}
