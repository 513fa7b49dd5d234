package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rreinsure extends RRecord
{
  public void defineLayout()
  {
  }
}
