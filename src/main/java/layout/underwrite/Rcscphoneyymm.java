package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscphoneyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
