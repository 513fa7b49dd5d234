package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtRider extends RRecord
{
  public void defineLayout()
  {
  }
}
