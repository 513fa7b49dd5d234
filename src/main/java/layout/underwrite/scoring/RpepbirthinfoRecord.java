package layout.underwrite.scoring;

import utility.cfile.RRecord;

/** SKELETON */
public class RpepbirthinfoRecord extends RRecord
{
  public void defineLayout()
  {
  }
}
