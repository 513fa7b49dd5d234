package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcorctrlyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
