package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of riderYYMM@csc: the catalog fields, then the ones the callers also use that the
 * catalog lacks yet (riderType).
 */
public class Rcscrideryymm extends LRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("riderType", 'T', 4);
  }
}
