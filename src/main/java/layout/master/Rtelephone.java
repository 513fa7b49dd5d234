package layout.master;

import layout.LRecord;

/**
 * Record layout of telephone@mstperson (fields and lengths as in its catalog layout).
 */
public class Rtelephone extends LRecord
{
  /**
   * Field lengths add up to 73; phoneNo and extension take 30 each.
   */
  public void defineLayout()
  {
    field("addressID", 'T', 10);
    field("phoneType", 'T', 1);
    field("sequence", 'T', 2);
    field("phoneNo", 'T', 30);
    field("extension", 'T', 30);
  }
}
