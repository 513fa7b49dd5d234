package layout.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class Rrprider extends RRecord
{
  public void defineLayout()
  {
  }
}
