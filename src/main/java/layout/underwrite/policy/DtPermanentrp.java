package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtPermanentrp extends RRecord
{
  public void defineLayout()
  {
  }
}
