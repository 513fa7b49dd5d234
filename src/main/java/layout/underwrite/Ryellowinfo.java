package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Ryellowinfo extends RRecord
{
  public void defineLayout()
  {
  }
}
