package layout.unitlink.master;

import utility.cfile.RRecord;

/** SKELETON */
public class SubUnitlink extends RRecord
{
  public void defineLayout()
  {
  }
}
