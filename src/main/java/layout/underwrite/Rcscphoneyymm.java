package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of phoneYYMM@csc (fields and lengths as in its catalog layout).
 */
public class Rcscphoneyymm extends LRecord
{
  public void defineLayout()
  {
    // Field lengths add up to 11: referenceNo 9, type 1, sequence 1.
    field("referenceNo", 'T', 9);
    field("type", 'T', 1);
    field("sequence", 'T', 1);
  }
}
