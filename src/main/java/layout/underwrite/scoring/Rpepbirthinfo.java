package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpepbirthinfo extends RRecord
{
  public void defineLayout()
  {
  }
}
