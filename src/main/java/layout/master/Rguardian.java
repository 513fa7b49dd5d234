package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rguardian extends RRecord
{
  public void defineLayout()
  {
  }
}
