package layout.unitlink.newcase;

import utility.cfile.RRecord;

/** SKELETON */
public class Runitlink_registerRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
