package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsMain extends RRecord
{
  public void defineLayout()
  {
  }
}
