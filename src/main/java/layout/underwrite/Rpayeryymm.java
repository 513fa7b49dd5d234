package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpayeryymm extends RRecord
{
  public void defineLayout()
  {
  }
}
