package layout.ulip;

import utility.cfile.RRecord;

/** SKELETON */
public class FundValue extends RRecord
{
  public void defineLayout()
  {
  }
}
