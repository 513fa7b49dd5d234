package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rphoneyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
