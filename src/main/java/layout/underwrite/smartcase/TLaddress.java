package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Record layout of tladdress@cimb (fields and lengths as in its catalog layout).
 */
public class TLaddress extends LRecord
{
  public void defineLayout()
  {
    field("customerID", 'T', 20);
    field("personType", 'T', 20);
    field("addressType", 'T', 100);
    field("sequence", 'T', 2);
    field("place", 'T', 20);
    field("number", 'T', 20);
    field("building", 'T', 20);
    field("floor", 'T', 20);
    field("room", 'T', 6);
    field("moo", 'T', 20);
    field("village", 'T', 20);
    field("soi", 'T', 20);
    field("road", 'T', 20);
    field("zipCode", 'T', 5);
    field("district", 'T', 20);
    field("amphur", 'T', 20);
    field("province", 'T', 20);
  }
}
