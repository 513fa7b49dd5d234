package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of emailYYMM@csc: the catalog fields, then the ones the callers also use that the
 * catalog lacks yet (sequence).
 */
public class Rcscemailyymm extends LRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("sequence", 'T', 1);
  }
}
