package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Raddress extends RRecord
{
  public void defineLayout()
  {
  }
}
