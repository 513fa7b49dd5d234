package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscbeneficiaryaddressyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
