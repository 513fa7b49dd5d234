package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rhkbnyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
