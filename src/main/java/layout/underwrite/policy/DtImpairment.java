package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtImpairment extends RRecord
{
  public void defineLayout()
  {
  }
}
