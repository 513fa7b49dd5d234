package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class PepListDetail extends RRecord
{
  public void defineLayout()
  {
  }
}
