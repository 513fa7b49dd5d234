package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsGuardian extends RRecord
{
  public void defineLayout()
  {
  }
}
