package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of rename@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rrename extends LRecord
{
  public void defineLayout()
  {
    // idxName is 30 wide, wider than the 8 in Rreinsure.
    field("idxName", 'T', 30);
    field("firstName", 'T', 30);
    field("preName", 'T', 20);
    field("lastName", 'T', 30);
  }
}
