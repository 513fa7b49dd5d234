package layout.branch.busdev2;

import utility.cfile.RRecord;

/** SKELETON */
public class Rrwcomm804 extends RRecord
{
  public void defineLayout()
  {
  }
}
