package layout.claim.claim;

import layout.LRecord;

/**
 * Record layout of icd10@claimtable (fields and lengths as in its catalog layout).
 */
public class Ricd10 extends LRecord
{
  public void defineLayout()
  {
    field("code", 'T', 10);
    // code is 10 characters; the text is held in two fields of 100 each.
    field("detail1", 'T', 100);
    field("detail2", 'T', 100);
  }
}
