package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class RheadextraCL extends RRecord
{
  public void defineLayout()
  {
  }
}
