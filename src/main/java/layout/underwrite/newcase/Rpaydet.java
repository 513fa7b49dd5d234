package layout.underwrite.newcase;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpaydet extends RRecord
{
  public void defineLayout()
  {
  }
}
