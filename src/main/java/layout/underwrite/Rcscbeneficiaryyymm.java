package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcscbeneficiaryyymm extends RRecord
{
  public void defineLayout()
  {
  }
}
