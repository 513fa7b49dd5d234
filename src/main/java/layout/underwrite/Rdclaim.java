package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdclaim extends RRecord
{
  public void defineLayout()
  {
  }
}
