package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rciginsured extends RRecord
{
  public void defineLayout()
  {
  }
}
