package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsPremium extends RRecord
{
  public void defineLayout()
  {
  }
}
