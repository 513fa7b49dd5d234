package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Nsale extends RRecord
{
  public void defineLayout()
  {
  }
}
