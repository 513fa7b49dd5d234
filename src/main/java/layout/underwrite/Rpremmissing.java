package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpremmissing extends RRecord
{
  public void defineLayout()
  {
  }
}
