package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rhridyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
