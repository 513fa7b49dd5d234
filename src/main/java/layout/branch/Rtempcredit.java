package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Rtempcredit extends RRecord
{
  public void defineLayout()
  {
  }
}
