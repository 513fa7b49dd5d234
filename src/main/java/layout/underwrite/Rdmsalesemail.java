package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmsalesemail extends RRecord
{
  public void defineLayout()
  {
  }
}
