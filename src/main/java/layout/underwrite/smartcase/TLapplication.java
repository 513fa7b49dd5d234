package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class TLapplication extends RRecord
{
  public void defineLayout()
  {
  }
}
