package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpreunderwrt extends RRecord
{
  public void defineLayout()
  {
  }
}
