package layout.unitlink.newcase;

import utility.cfile.RRecord;

/** SKELETON */
public class Runitlink_register extends RRecord
{
  public void defineLayout()
  {
  }
}
