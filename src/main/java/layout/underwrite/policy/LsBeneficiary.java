package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsBeneficiary extends RRecord
{
  public void defineLayout()
  {
  }
}
