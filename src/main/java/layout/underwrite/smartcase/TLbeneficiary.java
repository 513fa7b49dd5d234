package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class TLbeneficiary extends RRecord
{
  public void defineLayout()
  {
  }
}
