package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rindrider extends RRecord
{
  public void defineLayout()
  {
  }
}
