package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rrefuse extends RRecord
{
  public void defineLayout()
  {
  }
}
