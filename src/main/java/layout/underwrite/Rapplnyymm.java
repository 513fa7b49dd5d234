package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rapplnyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
