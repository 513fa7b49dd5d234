package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rw9information extends RRecord
{
  public void defineLayout()
  {
  }
}
