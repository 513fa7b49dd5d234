package layout.grouplife.glife;

import utility.cfile.RRecord;

/** SKELETON */
public class Rinsured extends RRecord
{
  public void defineLayout()
  {
  }
}
