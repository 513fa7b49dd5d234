package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of impairment@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rimpairment extends LRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("riderSequence", 'T', 20);
    field("effectiveDate", 'T', 8);
    // The message is split over three 20-wide lines, so at most 60 characters fit.
    field("messageLine1", 'T', 20);
    field("messageLine2", 'T', 20);
    field("messageLine3", 'T', 20);
    field("status", 'T', 1);
    field("reserve", 'T', 2);
  }
}
