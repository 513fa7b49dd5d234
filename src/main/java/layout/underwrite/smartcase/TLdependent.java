package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class TLdependent extends RRecord
{
  public void defineLayout()
  {
  }
}
