package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Record layout of tlpayer@cimb (fields and lengths as in its catalog layout).
 */
public class TLpayer extends LRecord
{
  public void defineLayout()
  {
    // Twenty characters here, against 5 for customerID in the other smart-case rows.
    field("customerID", 'T', 20);
  }
}
