package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Record layout of tlapplication@cimb (fields and lengths as in its catalog layout).
 */
public class TLapplication extends LRecord
{
  public void defineLayout()
  {
    field("customerID", 'T', 20);
    field("recPolType", 'T', 1);
    field("tempPolicyNo", 'T', 8);
    field("firstName", 'T', 30);
  }
}
