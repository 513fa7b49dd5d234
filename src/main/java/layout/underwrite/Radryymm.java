package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Radryymm extends RRecord
{
  public void defineLayout()
  {
  }
}
