package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class LsImpairment extends RRecord
{
  public void defineLayout()
  {
  }
}
