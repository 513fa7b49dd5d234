package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of emailYYMM@csc (fields and lengths as in its catalog layout).
 */
public class Rcscemailyymm extends LRecord
{
  public void defineLayout()
  {
    // Field lengths add up to 10: referenceNo 9, sequence 1.
    field("referenceNo", 'T', 9);
    field("sequence", 'T', 1);
  }
}
