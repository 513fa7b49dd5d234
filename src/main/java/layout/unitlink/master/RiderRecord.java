package layout.unitlink.master;

import utility.cfile.RRecord;

/** SKELETON */
public class RiderRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
