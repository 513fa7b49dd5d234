package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpepmaster extends RRecord
{
  public void defineLayout()
  {
  }
}
