package layout.branch.busdev2;

import utility.cfile.RRecord;

/** SKELETON */
public class RreportDay extends RRecord
{
  public void defineLayout()
  {
  }
}
