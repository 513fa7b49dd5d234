package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of addressYYMM@csc: the catalog fields, then the ones the callers also use that the
 * catalog lacks yet (addressType).
 */
public class Rcscaddressyymm extends LRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("addressType", 'T', 100);
  }
}
