package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsCheque extends RRecord
{
  public void defineLayout()
  {
  }
}
