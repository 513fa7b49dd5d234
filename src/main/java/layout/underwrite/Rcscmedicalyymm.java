package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscmedicalyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
