package layout.branch.busdev2;

import utility.cfile.RRecord;

/** SKELETON */
public class RreportMonth extends RRecord
{
  public void defineLayout()
  {
  }
}
