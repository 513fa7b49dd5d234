package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtPayer extends RRecord
{
  public void defineLayout()
  {
  }
}
