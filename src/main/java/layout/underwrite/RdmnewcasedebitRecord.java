package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class RdmnewcasedebitRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
