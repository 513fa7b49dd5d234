package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rindmast extends RRecord
{
  public void defineLayout()
  {
  }
}
