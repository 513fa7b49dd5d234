package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rwhlmast extends RRecord
{
  public void defineLayout()
  {
  }
}
