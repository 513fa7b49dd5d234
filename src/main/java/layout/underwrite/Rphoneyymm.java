package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of phoneYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rphoneyymm extends LRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("addressType", 'T', 1);
    // sequence is one character here, against two in the other YYMM layouts.
    field("sequence", 'T', 1);
    field("type", 'T', 1);
    field("phoneSeq", 'T', 20);
    field("phoneNo", 'T', 30);
    field("extension", 'T', 30);
  }
}
