package layout.branch.busdev2;

import utility.cfile.RRecord;

/** SKELETON */
public class Rnbcomm extends RRecord
{
  public void defineLayout()
  {
  }
}
