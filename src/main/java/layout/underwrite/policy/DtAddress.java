package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtAddress extends RRecord
{
  public void defineLayout()
  {
  }
}
