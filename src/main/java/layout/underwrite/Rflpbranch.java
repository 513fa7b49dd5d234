package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rflpbranch extends RRecord
{
  public void defineLayout()
  {
  }
}
