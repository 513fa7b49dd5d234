package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rheadextra extends RRecord
{
  public void defineLayout()
  {
  }
}
