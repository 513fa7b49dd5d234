package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Nrider extends RRecord
{
  public void defineLayout()
  {
  }
}
