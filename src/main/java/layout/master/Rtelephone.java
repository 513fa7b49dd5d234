package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rtelephone extends RRecord
{
  public void defineLayout()
  {
  }
}
