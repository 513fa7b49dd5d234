package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class Rrptsmc extends RRecord
{
  public void defineLayout()
  {
  }
}
