package layout.universal;

import utility.cfile.RRecord;

/** SKELETON */
public class Rulrctrl extends RRecord
{
  public void defineLayout()
  {
  }
}
