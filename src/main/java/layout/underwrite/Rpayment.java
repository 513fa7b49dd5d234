package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpayment extends RRecord
{
  public void defineLayout()
  {
  }
}
