package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Ninsured extends RRecord
{
  public void defineLayout()
  {
  }
}
