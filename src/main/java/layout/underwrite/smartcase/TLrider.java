package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class TLrider extends RRecord
{
  public void defineLayout()
  {
  }
}
