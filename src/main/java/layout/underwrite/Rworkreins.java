package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rworkreins extends RRecord
{
  public void defineLayout()
  {
  }
}
