package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class TLpayer extends RRecord
{
  public void defineLayout()
  {
  }
}
