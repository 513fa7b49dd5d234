package layout.universal;

import utility.cfile.RRecord;

/** SKELETON */
public class Runiversallife extends RRecord
{
  public void defineLayout()
  {
  }
}
