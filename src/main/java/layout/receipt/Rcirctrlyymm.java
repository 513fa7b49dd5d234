package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcirctrlyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
