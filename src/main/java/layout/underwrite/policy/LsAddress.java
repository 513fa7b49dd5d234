package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsAddress extends RRecord
{
  public void defineLayout()
  {
  }
}
