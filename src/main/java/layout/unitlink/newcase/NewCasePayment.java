package layout.unitlink.newcase;

import utility.cfile.RRecord;

/** SKELETON */
public class NewCasePayment extends RRecord
{
  public void defineLayout()
  {
  }
}
