package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of medicalYYMM@csc (fields and lengths as in its catalog layout).
 */
public class Rcscmedicalyymm extends LRecord
{
  public void defineLayout()
  {
    // Field lengths add up to 33; medOk is text, 20 wide.
    field("referenceNo", 'T', 9);
    field("choice", 'T', 2);
    field("seqNo", 'T', 2);
    field("medOk", 'T', 20);
  }
}
