package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rconsult extends RRecord
{
  public void defineLayout()
  {
  }
}
