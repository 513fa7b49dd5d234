package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpersonyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
