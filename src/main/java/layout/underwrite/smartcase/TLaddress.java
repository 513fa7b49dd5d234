package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class TLaddress extends RRecord
{
  public void defineLayout()
  {
  }
}
