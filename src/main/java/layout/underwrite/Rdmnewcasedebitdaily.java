package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmnewcasedebitdaily extends RRecord
{
  public void defineLayout()
  {
  }
}
