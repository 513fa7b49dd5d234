package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of bnfYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rbnfyymm extends LRecord
{
  /**
   * Field lengths add up to 72; percentShare is text, 30 wide.
   */
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("sequence", 'T', 2);
    field("relationshipCode", 'T', 30);
    field("percentShare", 'T', 30);
    field("bnfType", 'T', 1);
  }
}
