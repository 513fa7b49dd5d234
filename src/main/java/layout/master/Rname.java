package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rname extends RRecord
{
  public void defineLayout()
  {
  }
}
