package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Rsalerptdsm extends RRecord
{
  public void defineLayout()
  {
  }
}
