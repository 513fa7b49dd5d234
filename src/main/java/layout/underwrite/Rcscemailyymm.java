package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscemailyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
