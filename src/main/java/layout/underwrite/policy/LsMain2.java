package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsMain2 extends RRecord
{
  public void defineLayout()
  {
  }
}
