package layout.master;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdependent extends RRecord
{
  public void defineLayout()
  {
  }
}
