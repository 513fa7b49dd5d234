package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsPayer extends RRecord
{
  public void defineLayout()
  {
  }
}
