package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Rtempdsubmit extends RRecord
{
  public void defineLayout()
  {
  }
}
