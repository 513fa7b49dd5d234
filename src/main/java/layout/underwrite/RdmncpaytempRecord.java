package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class RdmncpaytempRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
