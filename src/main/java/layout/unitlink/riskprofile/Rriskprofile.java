package layout.unitlink.riskprofile;

import utility.cfile.RRecord;

/** SKELETON */
public class Rriskprofile extends RRecord
{
  public void defineLayout()
  {
  }
}
