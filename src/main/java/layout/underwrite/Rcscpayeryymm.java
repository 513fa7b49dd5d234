package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscpayeryymm extends RRecord
{
  public void defineLayout()
  {
  }
}
