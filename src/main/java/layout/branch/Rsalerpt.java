package layout.branch;

import utility.cfile.RRecord;

/** SKELETON */
public class Rsalerpt extends RRecord
{
  public void defineLayout()
  {
  }
}
