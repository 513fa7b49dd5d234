package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class RpepnameRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
