package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rextradetail extends RRecord
{
  public void defineLayout()
  {
  }
}
