package layout.underwrite.policy;

import utility.cfile.RRecord;

/** SKELETON */
public class DtCheque extends RRecord
{
  public void defineLayout()
  {
  }
}
