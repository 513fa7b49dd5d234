package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscapplicationyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
