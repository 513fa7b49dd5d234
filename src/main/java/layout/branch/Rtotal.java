package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Rtotal extends RRecord
{
  public void defineLayout()
  {
  }
}
