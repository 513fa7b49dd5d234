package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsPremium2 extends RRecord
{
  public void defineLayout()
  {
  }
}
