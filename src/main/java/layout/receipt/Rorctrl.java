package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rorctrl extends RRecord
{
  public void defineLayout()
  {
  }
}
