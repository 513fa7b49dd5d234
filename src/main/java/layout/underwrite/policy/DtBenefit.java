package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtBenefit extends RRecord
{
  public void defineLayout()
  {
  }
}
