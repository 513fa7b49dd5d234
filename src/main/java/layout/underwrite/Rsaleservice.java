package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rsaleservice extends RRecord
{
  public void defineLayout()
  {
  }
}
