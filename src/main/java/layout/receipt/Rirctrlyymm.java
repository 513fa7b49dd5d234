package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rirctrlyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
