package layout.unitlink.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Uliprctrl extends RRecord
{
  public void defineLayout()
  {
  }
}
