package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsAdjust extends RRecord
{
  public void defineLayout()
  {
  }
}
