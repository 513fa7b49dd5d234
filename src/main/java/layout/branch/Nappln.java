package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Nappln extends RRecord
{
  public void defineLayout()
  {
  }
}
