package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rstrbrn extends RRecord
{
  public void defineLayout()
  {
  }
}
