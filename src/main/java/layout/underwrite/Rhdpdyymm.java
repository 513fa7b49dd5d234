package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rhdpdyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
