package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of phoneYYMM@csc: the catalog fields, then the ones the callers also use that the
 * catalog lacks yet (type sequence).
 */
public class Rcscphoneyymm extends LRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("type", 'T', 1);
    field("sequence", 'T', 1);
  }
}
