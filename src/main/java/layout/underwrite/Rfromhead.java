package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rfromhead extends RRecord
{
  public void defineLayout()
  {
  }
}
