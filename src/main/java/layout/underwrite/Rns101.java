package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rns101 extends RRecord
{
  public void defineLayout()
  {
  }
}
