package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscrideryymm extends RRecord
{
  public void defineLayout()
  {
  }
}
