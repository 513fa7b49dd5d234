package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class RpeprelationshipRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
