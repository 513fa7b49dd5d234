package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class RefInfo extends RRecord
{
  public void defineLayout()
  {
  }
}
