package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmrpinterest extends RRecord
{
  public void defineLayout()
  {
  }
}
