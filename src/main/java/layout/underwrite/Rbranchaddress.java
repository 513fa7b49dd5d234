package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rbranchaddress extends LRecord
{
  /**
   * Field lengths add up to 178; the address parts are 20 wide each.
   */
  public void defineLayout()
  {
    field("branch", 'T', 3);
    field("number", 'T', 20);
    field("moo", 'T', 20);
    field("soi", 'T', 20);
    field("road", 'T', 20);
    field("tumbol", 'T', 20);
    field("amphur", 'T', 20);
    field("province", 'T', 20);
    field("zipCode", 'T', 5);
    field("phoneNo", 'T', 30);
  }
}
