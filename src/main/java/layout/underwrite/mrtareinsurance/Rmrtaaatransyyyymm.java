package layout.underwrite.mrtareinsurance;

import utility.cfile.RRecord;

/** SKELETON */
public class Rmrtaaatransyyyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
