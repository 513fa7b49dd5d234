package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rextracldetail extends RRecord
{
  public void defineLayout()
  {
  }
}
