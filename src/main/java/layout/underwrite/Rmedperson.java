package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rmedperson extends RRecord
{
  public void defineLayout()
  {
  }
}
