package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class RpepmasterRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
