package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of adrYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Radryymm extends LRecord
{
  /**
   * Field lengths add up to 380; address is 128 wide and address1, address2 100 each.
   */
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("addressType", 'T', 1);
    field("sequence", 'T', 1);
    field("address", 'T', 128);
    field("tumbon", 'T', 5);
    field("zipCode", 'T', 5);
    field("policyNo", 'T', 8);
    field("address1", 'T', 100);
    field("address2", 'T', 100);
    field("id", 'T', 20);
    field("countryCode", 'T', 3);
  }
}
