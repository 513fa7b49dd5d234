package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmtsrstruct extends RRecord
{
  public void defineLayout()
  {
  }
}
