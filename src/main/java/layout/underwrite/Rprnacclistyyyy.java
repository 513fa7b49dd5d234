package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rprnacclistyyyy extends RRecord
{
  public void defineLayout()
  {
  }
}
