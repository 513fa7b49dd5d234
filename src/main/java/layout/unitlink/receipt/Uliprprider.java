package layout.unitlink.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Uliprprider extends RRecord
{
  public void defineLayout()
  {
  }
}
