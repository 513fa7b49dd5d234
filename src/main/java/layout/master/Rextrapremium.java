package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rextrapremium extends RRecord
{
  public void defineLayout()
  {
  }
}
