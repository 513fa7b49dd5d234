package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rordmast extends RRecord
{
  public void defineLayout()
  {
  }
}
