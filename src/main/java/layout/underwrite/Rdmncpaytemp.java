package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmncpaytemp extends RRecord
{
  public void defineLayout()
  {
  }
}
