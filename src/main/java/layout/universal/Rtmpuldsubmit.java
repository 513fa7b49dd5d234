package layout.universal;

import utility.cfile.RRecord;

/** SKELETON */
public class Rtmpuldsubmit extends RRecord
{
  public void defineLayout()
  {
  }
}
