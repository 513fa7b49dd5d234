package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rpremiumreturn extends RRecord
{
  public void defineLayout()
  {
  }
}
