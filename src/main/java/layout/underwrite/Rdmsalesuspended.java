package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmsalesuspended extends RRecord
{
  public void defineLayout()
  {
  }
}
