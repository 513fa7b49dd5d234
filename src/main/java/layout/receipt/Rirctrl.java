package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rirctrl extends RRecord
{
  public void defineLayout()
  {
  }
}
