package layout.unitlink.master;

import utility.cfile.RRecord;

/** SKELETON */
public class UnitLinkRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
