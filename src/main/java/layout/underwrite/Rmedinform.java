package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rmedinform extends RRecord
{
  public void defineLayout()
  {
  }
}
