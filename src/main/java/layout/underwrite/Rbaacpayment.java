package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rbaacpayment extends RRecord
{
  public void defineLayout()
  {
  }
}
