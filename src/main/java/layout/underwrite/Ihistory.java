package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Ihistory extends RRecord
{
  public void defineLayout()
  {
  }
}
