package layout.branch.busdev2;

import utility.cfile.RRecord;

/** SKELETON */
public class Rrwprem extends RRecord
{
  public void defineLayout()
  {
  }
}
