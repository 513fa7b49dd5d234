package layout.branch.busdev2;

import utility.cfile.RRecord;

/** SKELETON */
public class Rrwtotcomm extends RRecord
{
  public void defineLayout()
  {
  }
}
