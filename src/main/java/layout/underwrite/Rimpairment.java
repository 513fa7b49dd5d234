package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rimpairment extends RRecord
{
  public void defineLayout()
  {
  }
}
