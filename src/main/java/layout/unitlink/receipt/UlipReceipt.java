package layout.unitlink.receipt;

import utility.cfile.RRecord;

/** SKELETON */
public class UlipReceipt extends RRecord
{
  public void defineLayout()
  {
  }
}
