package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmtsremergency extends RRecord
{
  public void defineLayout()
  {
  }
}
