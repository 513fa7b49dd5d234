package layout.branch.busdev2;

import utility.cfile.RRecord;

/** SKELETON */
public class Rnbcomm804 extends RRecord
{
  public void defineLayout()
  {
  }
}
