package layout.underwrite.newcase;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcover extends RRecord
{
  public void defineLayout()
  {
  }
}
