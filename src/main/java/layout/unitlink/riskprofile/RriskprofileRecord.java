package layout.unitlink.riskprofile;

import utility.cfile.RRecord;

/** SKELETON */
public class RriskprofileRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
