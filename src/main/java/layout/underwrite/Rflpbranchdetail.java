package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rflpbranchdetail extends RRecord
{
  public void defineLayout()
  {
  }
}
