package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmsalesemail@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmsalesemail extends LRecord
{
  public void defineLayout()
  {
    // idNo of 13 then seq of 9, the same leading pair as dmsalesuspended.
    field("idNo", 'T', 13);
    field("seq", 'T', 9);
    field("email", 'T', 20);
  }
}
