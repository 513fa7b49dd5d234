package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Ryellowindex extends RRecord
{
  public void defineLayout()
  {
  }
}
