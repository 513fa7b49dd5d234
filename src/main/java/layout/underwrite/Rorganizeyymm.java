package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rorganizeyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
