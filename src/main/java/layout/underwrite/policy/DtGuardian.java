package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtGuardian extends RRecord
{
  public void defineLayout()
  {
  }
}
