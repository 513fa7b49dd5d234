package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscaddressyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
