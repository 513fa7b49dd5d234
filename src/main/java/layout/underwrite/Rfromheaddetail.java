package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rfromheaddetail extends RRecord
{
  public void defineLayout()
  {
  }
}
