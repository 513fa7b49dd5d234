package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rcigpolicy extends RRecord
{
  public void defineLayout()
  {
  }
}
