package layout.unitlink.master;

import utility.cfile.RRecord;

/** SKELETON */
public class UnitLink extends RRecord
{
  public void defineLayout()
  {
  }
}
