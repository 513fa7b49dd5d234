package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rextrayymm extends RRecord
{
  public void defineLayout()
  {
  }
}
