package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmapplicationyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
