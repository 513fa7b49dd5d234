package layout.unitlink;

import utility.cfile.RRecord;

/** SKELETON */
public class Runitlink extends RRecord
{
  public void defineLayout()
  {
  }
}
