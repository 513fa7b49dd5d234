package layout.universal;

import utility.cfile.RRecord;

/** SKELETON */
public class Rultotal extends RRecord
{
  public void defineLayout()
  {
  }
}
