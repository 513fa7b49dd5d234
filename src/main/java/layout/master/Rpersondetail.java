package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpersondetail extends RRecord
{
  public void defineLayout()
  {
  }
}
