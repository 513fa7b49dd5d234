package layout.unitlink.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rider extends RRecord
{
  public void defineLayout()
  {
  }
}
