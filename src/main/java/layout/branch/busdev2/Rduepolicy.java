package layout.branch.busdev2;

import utility.cfile.RRecord;

/** SKELETON */
public class Rduepolicy extends RRecord
{
  public void defineLayout()
  {
  }
}
