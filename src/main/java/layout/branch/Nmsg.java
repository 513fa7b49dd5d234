package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Nmsg extends RRecord
{
  public void defineLayout()
  {
  }
}
