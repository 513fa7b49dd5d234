package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpepidnumber extends RRecord
{
  public void defineLayout()
  {
  }
}
