package layout.underwrite.newcase;

import utility.cfile.RRecord;

/** SKELETON */
public class RcompareSubmit extends RRecord
{
  public void defineLayout()
  {
  }
}
