package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rirprider extends RRecord
{
  public void defineLayout()
  {
  }
}
