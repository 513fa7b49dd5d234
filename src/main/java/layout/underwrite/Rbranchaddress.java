package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rbranchaddress extends RRecord
{
  public void defineLayout()
  {
  }
}
