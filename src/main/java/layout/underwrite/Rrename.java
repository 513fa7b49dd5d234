package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rrename extends RRecord
{
  public void defineLayout()
  {
  }
}
