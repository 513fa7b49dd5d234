package layout.claim.claim;

import utility.cfile.RRecord;

/** SKELETON */
public class Ricd10 extends RRecord
{
  public void defineLayout()
  {
  }
}
