package layout.underwrite.newcase;

import utility.cfile.RRecord;

/** SKELETON */
public class Rnbsubmit extends RRecord
{
  public void defineLayout()
  {
  }
}
