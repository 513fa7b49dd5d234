package layout.unitlink.master;

import utility.cfile.RRecord;

/** SKELETON */
public class UnitLinkMaster extends RRecord
{
  public void defineLayout()
  {
  }
}
