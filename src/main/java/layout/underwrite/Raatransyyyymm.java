package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Raatransyyyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
