package layout.unitlink.master;

import utility.cfile.RRecord;

/** SKELETON */
public class CustomerAccount extends RRecord
{
  public void defineLayout()
  {
  }
}
