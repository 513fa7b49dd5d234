package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of hisimpairment@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rhisimpairment extends LRecord
{
  public void defineLayout()
  {
    field("code", 'T', 20);
    // changeDate is 8-character text, so it sorts as a string.
    field("changeDate", 'T', 8);
  }
}
