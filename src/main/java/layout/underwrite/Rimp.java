package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rimp extends RRecord
{
  public void defineLayout()
  {
  }
}
