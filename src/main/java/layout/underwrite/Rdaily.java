package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdaily extends RRecord
{
  public void defineLayout()
  {
  }
}
