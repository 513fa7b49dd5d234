package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rgetsaliva extends RRecord
{
  public void defineLayout()
  {
  }
}
