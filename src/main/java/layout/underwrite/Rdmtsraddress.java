package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmtsraddress@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmtsraddress extends LRecord
{
  public void defineLayout()
  {
    field("idNo", 'T', 13);
    field("addressType", 'T', 100);
    // address is the widest field at 128; tumbon and zipCode are 5 each.
    field("address", 'T', 128);
    field("tumbon", 'T', 5);
    field("zipCode", 'T', 5);
  }
}
