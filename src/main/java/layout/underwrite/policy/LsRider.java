package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsRider extends RRecord
{
  public void defineLayout()
  {
  }
}
