package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rrider extends RRecord
{
  public void defineLayout()
  {
  }
}
