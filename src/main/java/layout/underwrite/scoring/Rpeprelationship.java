package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpeprelationship extends RRecord
{
  public void defineLayout()
  {
  }
}
