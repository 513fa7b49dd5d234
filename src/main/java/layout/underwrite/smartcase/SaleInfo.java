package layout.underwrite.smartcase;

import utility.cfile.RRecord;

/** SKELETON */
public class SaleInfo extends RRecord
{
  public void defineLayout()
  {
  }
}
