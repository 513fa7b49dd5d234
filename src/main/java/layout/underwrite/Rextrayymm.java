package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of extraYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rextrayymm extends LRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    // riderType is 3 here against 4 in extradetail and extracldetail.
    field("riderType", 'T', 3);
    field("extraPremium", 'N', 6);
    field("EpFromEm", 'T', 20);
    field("EmRate", 'T', 30);
    field("year", 'N', 2);
    field("EpUnderwrt", 'T', 20);
  }
}
