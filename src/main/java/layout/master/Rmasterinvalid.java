package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rmasterinvalid extends RRecord
{
  public void defineLayout()
  {
  }
}
