package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmember extends RRecord
{
  public void defineLayout()
  {
  }
}
