package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Ragentsms extends RRecord
{
  public void defineLayout()
  {
  }
}
