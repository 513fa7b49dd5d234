package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmcounterservice extends RRecord
{
  public void defineLayout()
  {
  }
}
