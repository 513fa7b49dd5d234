package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmactivityjoin extends RRecord
{
  public void defineLayout()
  {
  }
}
