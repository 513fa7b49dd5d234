package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class RdmnewcasedebitdailyRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
