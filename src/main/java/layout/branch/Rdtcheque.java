package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdtcheque extends RRecord
{
  public void defineLayout()
  {
  }
}
