package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of applicationYYMM@csc (fields and lengths as in its catalog layout).
 */
public class Rcscapplicationyymm extends LRecord
{
  public void defineLayout()
  {
    // Field lengths add up to 69, referenceNo first at 9.
    field("referenceNo", 'T', 9);
    field("lastName", 'T', 30);
    field("firstName", 'T', 30);
  }
}
