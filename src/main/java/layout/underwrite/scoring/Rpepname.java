package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpepname extends RRecord
{
  public void defineLayout()
  {
  }
}
