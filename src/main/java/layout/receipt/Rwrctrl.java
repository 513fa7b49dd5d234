package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rwrctrl extends RRecord
{
  public void defineLayout()
  {
  }
}
