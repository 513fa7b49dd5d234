package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Ntchange extends RRecord
{
  public void defineLayout()
  {
  }
}
