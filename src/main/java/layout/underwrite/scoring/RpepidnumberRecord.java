package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class RpepidnumberRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
