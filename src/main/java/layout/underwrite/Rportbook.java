package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rportbook extends RRecord
{
  public void defineLayout()
  {
  }
}
