package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpostunderwrt extends RRecord
{
  public void defineLayout()
  {
  }
}
