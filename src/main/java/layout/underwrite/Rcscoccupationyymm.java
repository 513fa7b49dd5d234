package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscoccupationyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
