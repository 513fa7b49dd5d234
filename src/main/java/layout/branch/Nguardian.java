package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Nguardian extends RRecord
{
  public void defineLayout()
  {
  }
}
