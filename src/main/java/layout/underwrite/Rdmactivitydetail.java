package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmactivitydetail extends RRecord
{
  public void defineLayout()
  {
  }
}
