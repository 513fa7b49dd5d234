package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class TLname extends RRecord
{
  public void defineLayout()
  {
  }
}
