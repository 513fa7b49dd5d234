package layout.master;

import layout.LRecord;

/**
 * Record layout of address@mstperson (fields and lengths as in its catalog layout).
 */
public class Raddress extends LRecord
{
  public void defineLayout()
  {
    field("addressID", 'T', 10);
    field("tumbon", 'T', 5);
    // The whole address is one 128-character field; tumbon and zipCode are 5 each.
    field("address", 'T', 128);
    field("zipCode", 'T', 5);
    field("localAddressID", 'T', 10);
    field("startDate", 'T', 8);
  }
}
