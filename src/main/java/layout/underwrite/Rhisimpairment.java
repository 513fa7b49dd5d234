package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of hisimpairment@cunderwrite: the catalog fields, then the ones the callers also use that the
 * catalog lacks yet (changeDate).
 */
public class Rhisimpairment extends LRecord
{
  public void defineLayout()
  {
    field("code", 'T', 20);
    field("changeDate", 'T', 8);
  }
}
