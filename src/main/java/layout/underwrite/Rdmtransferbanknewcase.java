package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmtransferbanknewcase extends RRecord
{
  public void defineLayout()
  {
  }
}
