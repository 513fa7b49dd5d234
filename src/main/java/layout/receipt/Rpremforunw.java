package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpremforunw extends RRecord
{
  public void defineLayout()
  {
  }
}
